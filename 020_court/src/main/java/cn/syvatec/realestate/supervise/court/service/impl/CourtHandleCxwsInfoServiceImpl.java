/*
 * Fetches one court document through a web service and saves its attachments to disk under a
 * configured root. handleCxwsInfo sends the usermarker and an encoded document-number XML. It
 * decodes the reply and returns any error text from checkErrorMsg. Otherwise parseWsInfo
 * unmarshals the file list and hands each decoded file to upLoadWsInfo, which writes the file and
 * then records its path in the document table through renewGxws. The returned string concatenates
 * one status per file.
 */
package cn.syvatec.realestate.supervise.court.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.court.dao.mapper.GxWsMapper;
import cn.syvatec.realestate.supervise.court.entity.GxCxsq;
import cn.syvatec.realestate.supervise.court.entity.GxWs;
import cn.syvatec.realestate.supervise.court.model.FyWsxxDataModel;
import cn.syvatec.realestate.supervise.court.model.FyWsxxModel;
import cn.syvatec.realestate.supervise.court.utils.FileUtil;
import cn.syvatec.realestate.supervise.court.utils.TranscodingUtils;
import cn.syvatec.estateplat.core.support.xml.XmlUtils;
import cn.syvatec.realestate.supervise.utils.WebServiceUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tdh.util.Basic64;

@Service
public class CourtHandleCxwsInfoServiceImpl extends CourtHandleDefaultServiceImpl {

    @Autowired
    private GxWsMapper gxWsMapper;

    @Autowired
    private EntityMapper entityMapper;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    String exchangeUrl = AppConfig.getProperty("exchange.url") + "/api/v1/bdc/query/doc";

    @Override
    public String handleCxwsInfo(String userName, String password, String url, String wsbh, String cxsqdh, String nameSpace, String method, String cxjgbs) {
        //返回值
        String stringBack = "";
        long timeStart = System.currentTimeMillis();
        // All five of these values must be non-blank; otherwise nothing is sent and an empty
        // string is returned.
        if (StringUtils.isNotBlank(userName)
                && StringUtils.isNotBlank(url)
                && StringUtils.isNotBlank(password)
                && StringUtils.isNotBlank(method)
                && StringUtils.isNotBlank(cxjgbs)) {
            Map<String, String> paraMap = new HashMap<String, String>(2);

            //查询封装条件
            paraMap.put("usermarker", getUsermarkerXml(userName, password));
            paraMap.put("wsbhinfo", getWsbhXml(wsbh));

            stringBack = WebServiceUtil.sendRequest(url, nameSpace, method, paraMap);
            long time1 = System.currentTimeMillis();
            // Integer division truncates, so a 1500 ms call is logged as 1 second.
            logger.info("文书webService请求耗时：" + (time1 - timeStart) / 1000 + "秒");
            stringBack = Basic64.decode(stringBack);
            if(StringUtils.isNotBlank(stringBack)){
                String errorMsg = this.checkErrorMsg(stringBack);
                // A non-blank error message from the reply is returned in place of the upload
                // statuses.
                if(StringUtils.isNotBlank(errorMsg)){
                    return errorMsg;
                }
                stringBack = parseWsInfo(stringBack, cxjgbs, cxsqdh);
            }
        }
        return stringBack;
    }

    /**
     * Builds the CONDITION XML with the document number inserted verbatim. Node values are encoded
     * first by TranscodingUtils, then the whole document by Basic64.
     */
    public String getWsbhXml(String wsbh) {
        String wsbhXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><WSBHINFO><CONDITION>";
        //文书编号
        wsbhXml += "<WSBH>" + wsbh + "</WSBH>";
        wsbhXml += "</CONDITION></WSBHINFO>";
        wsbhXml = Basic64.encode(TranscodingUtils.encodeXmlNodeUTF8Base64(wsbhXml));

        return wsbhXml;
    }

    /**
     * Each file entry is decoded field by field before upload. The per-file results are appended
     * without a separator, so two successful files give "successsuccess" and an empty list gives
     * "".
     */
    public String parseWsInfo(String stringBack, String cxjgbs, String cxsqdh) {
        StringBuffer stringBuffer = new StringBuffer();
        FyWsxxDataModel fyWsxxDataModel = (FyWsxxDataModel) XmlUtils.xmlToEntity(FyWsxxDataModel.class, new StringReader(stringBack));
        List<FyWsxxModel> fyWsxxModels = null;
        if (null != fyWsxxDataModel) {
            fyWsxxModels = fyWsxxDataModel.getFyWsxxModelList();
        }
        if (CollectionUtils.isNotEmpty(fyWsxxModels)) {
            for (FyWsxxModel fyWsxxModel : fyWsxxModels) {
                fyWsxxModel = (FyWsxxModel) (XmlUtils.getDecodeByObj(fyWsxxModel));

                stringBack = upLoadWsInfo(cxjgbs, cxsqdh, fyWsxxModel);
                stringBuffer.append(stringBack);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Returns "success" also when cxjgbs, cxsqdh or the model is missing, because then the whole
     * block is skipped. A failed upload returns an error string and does not stop the remaining
     * files.
     */
    public String upLoadWsInfo(String cxjgbs, String cxsqdh, FyWsxxModel fyWsxxModel) {
        if (StringUtils.isNotBlank(cxjgbs)
                && StringUtils.isNotBlank(cxsqdh)
                && null != fyWsxxModel) {
            GxCxsq gxCxsq = gxCxsqMapper.getCxsqBySqdh1(cxsqdh);
            if (null == gxCxsq) {
                logger.info("###------------文书上传失败，无请求单号对应查询申请--------------###");
                return "error upLoad file";
            }
            String rootPath = AppConfig.getProperty("exchange.file.path");
            if (StringUtils.isBlank(rootPath)) {
                logger.error("###-----------tomcat 未配置法院文书上传根目录----------------###");
                return "error upLoad file";
            }
            Date now = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            try {
                String xh = fyWsxxModel.getXh();
                // With no sequence number from the court, the largest existing one for this
                // request and document is reused. The file therefore lands in that sequence folder
                // and matches that row in renewGxws.
                if (StringUtils.isBlank(xh)) {
                    String maxxh = gxWsMapper.getWsMaxXh(cxsqdh, fyWsxxModel.getWsbh());
                    // 无序号时沿用已有的最大序号
                    if (StringUtils.isNotBlank(maxxh)) {
                        xh = maxxh;
                        fyWsxxModel.setXh(xh);
                    }
                }
                StringBuffer filePath = new StringBuffer();
                // Path layout is root/business type/agency/yyyyMMdd/request number/document
                // number/sequence. For example: root/bdc/A01/20240101/SQ1/WS1/1.
                filePath.append(rootPath).append(File.separator + gxCxsq.getYwlbdm())
                        .append(File.separator + cxjgbs)
                        .append(File.separator + formatter.format(now))
                        .append(File.separator + cxsqdh)
                        .append(File.separator + fyWsxxModel.getWsbh())
                        .append(File.separator + xh);

                String filename = fyWsxxModel.getWjmc() + "." + fyWsxxModel.getWjlx();
                // The file name and path parts come from the reply. The canonical target is
                // therefore checked against the root before anything is written.
                if (!isUnderRoot(rootPath, new File(filePath.toString(), filename))) {
                    logger.error("###---------------------文书保存路径超出法院文书上传根目录--------------###");
                    return "error upload file";
                }
                FileUtil.saveFile(filePath.toString(), filename, fyWsxxModel.getWsnr());
                // The stored path includes the file name, whereas saveFile was given only the
                // folder.
                filePath.append(File.separator + filename);
                renewGxws(fyWsxxModel, filePath.toString(), cxsqdh);
            } catch (Exception e) {
                logger.error("###---------------------文书上传保存工作证文件到本地时出错--------------###");
                e.printStackTrace();
                return "error upload file";
            }
        }
        return "success";
    }

    /**
     * Canonicalising both paths resolves ".." and links. Appending the separator makes root
     * /data/ws reject /data/ws2/x while accepting /data/ws/x.
     */
    private static boolean isUnderRoot(String rootPath, File target) throws IOException {
        String root = new File(rootPath).getCanonicalPath();
        String prefix = root.endsWith(File.separator) ? root : root + File.separator;
        return target.getCanonicalPath().startsWith(prefix);
    }

    /**
     * 更新关系文书表
     *
     * @param fyWsxxModel
     * @param filepath
     * @param cxsqdh
     */
    public synchronized void renewGxws(FyWsxxModel fyWsxxModel, String filepath, String cxsqdh) {
        // Nothing is written when no row exists yet for this request and document number. Rows are
        // normally created by the query step.
        Example gxWsExample = new Example(GxWs.class);
        gxWsExample.createCriteria().andEqualTo("cxsqdh", cxsqdh).andEqualTo("wsbh", fyWsxxModel.getWsbh());
        List<GxWs> gxWses = entityMapper.selectByExample(gxWsExample);
        if (CollectionUtils.isNotEmpty(gxWses)) {
            GxWs gxWs = null;
            // Picks the first row that has no sequence number yet or has the same one. A different
            // sequence number gets a new row, so one document can hold several files.
            for (GxWs gxWsTemp : gxWses) {
                if (StringUtils.isBlank(gxWsTemp.getXh()) || StringUtils.equals(gxWsTemp.getXh(), fyWsxxModel.getXh())) {
                    gxWs = gxWsTemp;
                    break;
                }
            }
            if (null == gxWs) {
                gxWs = new GxWs();
                gxWs.setId(UUIDGenerator.generate18());
                gxWs.setWsbh(fyWsxxModel.getWsbh());
                gxWs.setCxsqdh(cxsqdh);
            }
            gxWs.setWjmc(fyWsxxModel.getWjmc());
            gxWs.setXh(fyWsxxModel.getXh());
            // Status "1" marks the row as having a saved file. Rows created by the query step
            // start at "0".
            gxWs.setZt("1");
            gxWs.setWjlj(filepath);
            entityMapper.saveOrUpdate(gxWs, gxWs.getId());
        }
    }
}
