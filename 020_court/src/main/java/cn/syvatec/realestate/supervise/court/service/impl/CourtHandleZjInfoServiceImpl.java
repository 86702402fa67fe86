/*
 * Fetches a court handler's credential documents from a web service for one inquiry request and
 * stores them on disk and in the database. handleZjInfo sends two Base64-encoded XML arguments,
 * decodes the reply, checks it for an error message and passes it to parseWsInfo. parseWsInfo
 * turns the XML into FyFgxxModel records, maps their file-type codes through gxWsMapper and hands
 * each to upLoadZjInfo. upLoadZjInfo resolves the work-card number, writes the card files under
 * exchange.file.path/cbrzj/<cxjgbs>/<gzzbh>, and saves the inquiry request and the handler record.
 */
package cn.syvatec.realestate.supervise.court.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.court.dao.mapper.GxCbrxxMapper;
import cn.syvatec.realestate.supervise.court.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.court.dao.mapper.GxWsMapper;
import cn.syvatec.realestate.supervise.court.entity.GxCbrxx;
import cn.syvatec.realestate.supervise.court.entity.GxCxsq;
import cn.syvatec.realestate.supervise.court.model.FyFgxxDataModel;
import cn.syvatec.realestate.supervise.court.model.FyFgxxModel;
import cn.syvatec.realestate.supervise.court.utils.FileUtil;
import cn.syvatec.realestate.supervise.court.utils.TranscodingUtils;
import cn.syvatec.estateplat.core.support.xml.XmlUtils;
import cn.syvatec.realestate.supervise.utils.WebServiceUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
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

/**
 * @description 承办人证件信息处理实现类
 */

@Service
public class CourtHandleZjInfoServiceImpl extends CourtHandleDefaultServiceImpl {
    @Autowired
    private GxWsMapper gxWsMapper;
    @Autowired
    private GxCxsqMapper gxCxsqMapper;
    @Autowired
    private GxCbrxxMapper gxCbrxxMapper;
    @Autowired
    private EntityMapper entityMapper;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Override
	public String handleZjInfo(String userName,String password,String url,GxCxsq gxCxsq,String nameSpace,String method,String cxjgbs) {
        String stringBack = "";
    	System.currentTimeMillis();
        // All six strings must be non-blank and gxCxsq non-null; otherwise no request is sent and
        // an empty string is returned.
        if (StringUtils.isNotBlank(userName)
        		&& StringUtils.isNotBlank(url)
            	&& StringUtils.isNotBlank(password)
            	&& StringUtils.isNotBlank(method)
            	&& StringUtils.isNotBlank(cxjgbs)
        		&& StringUtils.isNotBlank(nameSpace)
                && null != gxCxsq) {

            Map<String,String> paraMap = new HashMap<String,String>(2);
            paraMap.put("arg0", getUsermarkerXml(userName,password));
            paraMap.put("arg1", getCxqqdhXml(gxCxsq.getSqdh()));

            stringBack = WebServiceUtil.sendRequest(url, nameSpace, method,paraMap);
            System.currentTimeMillis();
            // The reply is Base64-decoded before any check, so a blank decoded reply is returned
            // as is without parsing.
            stringBack = Basic64.decode(stringBack);
            if (StringUtils.isNotBlank(stringBack)) {
            	String errorMsg = checkErrorMsg(stringBack);
            	// A service-side error message is returned directly, so no files are written for
            	// that reply.
            	if (StringUtils.isNotBlank(errorMsg))
            		return errorMsg;
            	try {
            		stringBack =  parseWsInfo(stringBack,cxjgbs,gxCxsq.getCbrxm());
            	} catch(Exception e) {
            		logger.error("###----------------------证件上传时报错：cbrmc==" + gxCxsq.getCbrxm() + "；cxsqdh==" + gxCxsq.getSqdh() + "-------------####");
            		// The exception message becomes the return value in place of the per-record
            		// status strings.
            		stringBack = e.getMessage();
            		e.printStackTrace();
            	}
            }
        }

        return stringBack;
    }


    /**
     * Wraps the request number in CXQQDHINFO/CONDITION/CXQQDH, transcodes the node content with
     * TranscodingUtils, then Base64-encodes the whole document.
     */
    public String getCxqqdhXml(String cxqqdh) {
        String cxqqdhXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CXQQDHINFO><CONDITION>";
        cxqqdhXml += "<CXQQDH>" + cxqqdh + "</CXQQDH>";
        cxqqdhXml += "</CONDITION></CXQQDHINFO>";
        cxqqdhXml = Basic64.encode(TranscodingUtils.encodeXmlNodeUTF8Base64(cxqqdhXml));
        return cxqqdhXml;
    }

	/**
	 * Returns the concatenated status of every record, e.g. two records give "successsuccess" or
	 * "successerror upLoad file"; an unparsable reply or an empty list gives "".
	 */
	public String parseWsInfo(String stringBack, String cxjgbs, String cbr) {
		StringBuffer result = new StringBuffer();
		FyFgxxDataModel fyFgxxDataModel = (FyFgxxDataModel)XmlUtils.xmlToEntity(FyFgxxDataModel.class, new StringReader(stringBack));
		List<FyFgxxModel> fyFgxxModels = null;
		if(null != fyFgxxDataModel) {
			fyFgxxModels = fyFgxxDataModel.getFyFgxxModelList();
		}
		if(CollectionUtils.isNotEmpty(fyFgxxModels)) {
			for(FyFgxxModel fyFgxxModel : fyFgxxModels){
				fyFgxxModel = (FyFgxxModel)XmlUtils.getDecodeByObj(fyFgxxModel);
				// Field values are decoded first, then both file-type codes are replaced by the
				// values gxWsMapper.getWsWjlx maps them to, which upLoadZjInfo later uses for the
				// file suffix.
				fyFgxxModel.setGwzwjgs(gxWsMapper.getWsWjlx(fyFgxxModel.getGwzwjgs()));
				fyFgxxModel.setGzzwjgs(gxWsMapper.getWsWjlx(fyFgxxModel.getGzzwjgs()));
				String ret = upLoadZjInfo(cxjgbs, cbr, fyFgxxModel);
				result.append(ret);
			}
		}
		return result.toString();
	}

	public String upLoadZjInfo(String cxjgbs, String cbr, FyFgxxModel fyFgxxModel) {
		if(null != fyFgxxModel) {
			// The request is looked up by the record's own cxqqdh, not by the gxCxsq the caller
			// passed in.
			GxCxsq gxCxsq = gxCxsqMapper.getCxsqBySqdh1(fyFgxxModel.getCxqqdh());
			if(null == gxCxsq) {
				logger.info("###------------证件上传失败，无请求单号对应查询申请--------------###");
				return "error upLoad file";
			}
			//获取证件保存路径
			String rootPath = AppConfig.getProperty("exchange.file.path");
			//如果文件上传的根目录为空，则说明tomcat没有配置，读取配置文件失败
			if(StringUtils.isBlank(rootPath)) {
				logger.error("###-----------tomcat 未配置承办人信息上传根目录----------------###");
				return "error upLoad file";
			}

			//得到工作证编号
			String gzzbh = fyFgxxModel.getGzzbm();
			GxCbrxx gxCbrxx = null;
			// With no gzzbm in the record, a handler stored under the request number wins and
			// gzzbh becomes that number; otherwise the request's stored gzzbh is tried and used,
			// and if that is blank too gzzbh falls back to the request number with no existing
			// handler.
			if(StringUtils.isBlank(gzzbh)) {
				gxCbrxx = gxCbrxxMapper.selectCbrxxByGzzbh(gxCxsq.getSqdh());
				if(gxCbrxx==null){
				    if(StringUtils.isNotBlank(gxCxsq.getGzzbh())){
				        gxCbrxx = gxCbrxxMapper.selectCbrxxByGzzbh(gxCxsq.getGzzbh());
				        gzzbh =gxCxsq.getGzzbh();
                    }else{
                        gzzbh = gxCxsq.getSqdh();
                    }
                }else{
                    gzzbh = gxCxsq.getSqdh();
                }
			} else {
				// With a gzzbm present, gzzbh keeps that value even when the handler is only found
				// under the request number.
				gxCbrxx = gxCbrxxMapper.selectCbrxxByGzzbh(gzzbh);
				if(gxCbrxx==null) {
                    gxCbrxx = gxCbrxxMapper.selectCbrxxByGzzbh(gxCxsq.getSqdh());
                }
			}
			String zjBaseDir = new StringBuilder(rootPath).append('/').append("cbrzj").append('/').append(cxjgbs).toString();
			// gzzbh is used as a directory name, so values such as "../x", "." or null are
			// rejected before anything is saved.
			if(!isSubDirectory(zjBaseDir, gzzbh)) {
				logger.error("###-----------证件上传失败，工作证编号不能作为保存目录：gzzbh==" + gzzbh + "----------------###");
				return "error upLoad file";
			}
			if(null==gxCbrxx) {
				gxCbrxx = new GxCbrxx();
				// No existing handler matched, so a new record with a fresh id is created and
				// later inserted.
				gxCbrxx.setId(UUIDGenerator.generate18());
			}
			gxCbrxx.setGwzbh(fyFgxxModel.getGwzbm());
			gxCbrxx.setGwzwjgs(fyFgxxModel.getGwzwjgs());
			gxCbrxx.setGzzwjgs(fyFgxxModel.getGzzwjgs());
			gxCbrxx.setCxjgbs(cxjgbs);
			gxCbrxx.setGzzbh(gzzbh);
			gxCbrxx.setCbrmc(cbr);
			gxCxsq.setGzzbh(gzzbh);
			// The request is saved before the files are written, so a later write failure leaves
			// it updated while the handler record is not saved.
			entityMapper.saveOrUpdate(gxCxsq, gxCxsq.getSqdh());

			//文件名称
			String fileName = null;

			//工作证文件
			if(StringUtils.isNotBlank(fyFgxxModel.getGzzwjgs())) {
				String gzznr=fyFgxxModel.getGzz();
				if(StringUtils.isNotBlank(gzznr)){
					// Both card files share one directory and are told apart only by their
					// gzznr./gwznr. name prefix.
					String gzzwjlj = new StringBuilder(rootPath).append('/').append("cbrzj").append('/').append(cxjgbs).append('/').append(gzzbh).toString();
					gxCbrxx.setGzzwjlj(gzzwjlj);
					gxCbrxx.setZt("1");
					// The suffix comes from getWsWjlxmc applied to the code already mapped in
					// parseWsInfo.
					fileName = "gzznr." + gxWsMapper.getWsWjlxmc(fyFgxxModel.getGzzwjgs());
					try {
						FileUtil.saveFile(gzzwjlj, fileName, gzznr);
					} catch (Exception e) {
						logger.error("###---------------------证件上传保存工作证文件到本地时出错--------------###");
						e.printStackTrace();
						// Returning here skips saving the handler record.
						return "error upLoad file";
					}
				}
			}
			//公务证文件
			if(StringUtils.isNotBlank(fyFgxxModel.getGwzwjgs())) {
				String gwznr=fyFgxxModel.getGwz();
				if(StringUtils.isNotBlank(gwznr)){
					String gwzwjlj = new StringBuilder(rootPath).append('/').append("cbrzj").append('/').append(cxjgbs).append('/').append(gzzbh).toString();
					gxCbrxx.setGwzwjgs(fyFgxxModel.getGwzwjgs());
					gxCbrxx.setGwzwjlj(gwzwjlj);
					gxCbrxx.setZt("1");
					fileName = "gwznr." + gxWsMapper.getWsWjlxmc(fyFgxxModel.getGwzwjgs());
					try {
						FileUtil.saveFile(gwzwjlj, fileName, gwznr);
					} catch (Exception e) {
						logger.error("###---------------------证件上传保存工作证文件到本地时出错--------------###");
						e.printStackTrace();
						return "error upLoad file";
					}
				}
			}
			// zt is set to "1" only when at least one file was written; the handler record is
			// saved only when no write failed.
			entityMapper.saveOrUpdate(gxCbrxx, gxCbrxx.getId());
		}
		return "success";
	}

	/**
	 * Canonical paths resolve ".." and links, and Path.startsWith compares whole name elements, so
	 * "/a/bc" is not inside "/a/b"; the base itself and any IOException yield false.
	 */
	private static boolean isSubDirectory(String baseDir, String childName) {
		if(null == childName) {
			return false;
		}
		try {
			File base = new File(baseDir).getCanonicalFile();
			File target = new File(base, childName).getCanonicalFile();
			return !target.equals(base) && target.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}

}
