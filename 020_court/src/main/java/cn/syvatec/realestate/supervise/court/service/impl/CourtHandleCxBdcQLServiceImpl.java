/*
 * Pulls pending property-rights query requests from a court web service and records each one
 * locally. handleCxBdcQL sends the account's usermarker XML and Base64-decodes the reply. A reply
 * containing an ErrorMSG marker only has its message extracted and logged. Any other reply is
 * unmarshalled through three nested models into GxFyCxqq items. Each item goes through
 * handleCxSqData (query-application row, interface log, document row), then insertIntoEs (search
 * index), and is then added to the returned list.
 */
package cn.syvatec.realestate.supervise.court.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.court.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.court.dao.mapper.GxWsMapper;
import cn.syvatec.realestate.supervise.court.entity.GxCxsq;
import cn.syvatec.realestate.supervise.court.entity.GxWs;
import cn.syvatec.realestate.supervise.court.model.CxBdcQlDataModel;
import cn.syvatec.realestate.supervise.court.model.CxBdcQlMessageModel;
import cn.syvatec.realestate.supervise.court.model.GxFyCxqq;
import cn.syvatec.realestate.supervise.court.model.GxFyCxqqDataModel;
import cn.syvatec.realestate.supervise.court.service.EsService;
import cn.syvatec.realestate.supervise.court.utils.LogUtil;
import cn.syvatec.realestate.supervise.court.utils.TranscodingUtils;
import cn.syvatec.realestate.supervise.court.utils.XmlEntityConvertUtil;
import cn.syvatec.realestate.supervise.utils.WebServiceUtil;

import com.gtis.common.util.UUIDGenerator;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import tdh.util.Basic64;

/**
 * 封装查询方法
 */
public class CourtHandleCxBdcQLServiceImpl extends CourtHandleDefaultServiceImpl {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private GxWsMapper gxWsMapper;
    @Autowired
    private GxCxsqMapper gxCxsqMapper;
    @Autowired
    EsService esService;


    @Override
    public List<GxFyCxqq> handleCxBdcQL(String userName, String password, String url, String nameSpace, String method, String cxjgbs, String cxjg) {
        List<GxFyCxqq> sqdhLst = new ArrayList<GxFyCxqq>();

        XmlEntityConvertUtil xmlEntityConvertUtil = new XmlEntityConvertUtil();

        String usermarkerXml = getUsermarkerXml(userName, password);

        // Without credentials no request is sent and the method returns an empty list.
        if (StringUtils.isBlank(usermarkerXml)) {
            logger.error("Error:没有配置用户名和密码！");
        } else {
            // Starts empty so that a blank url skips the call and leaves nothing to decode.
            String queryInfo = "";
            //请求数据
            if (StringUtils.isNotBlank(url)) {
                Map<String, String> param = new HashMap<String, String>();
                param.put("usermarker", usermarkerXml);
                queryInfo = WebServiceUtil.sendRequest(url, nameSpace, method, param);
            }
            String queryInfoDecode = Basic64.decode(queryInfo.toString());


            StringBuffer queryInfos = new StringBuffer();
            queryInfos.append(queryInfoDecode);

            String msg = "";
            //error
            if (StringUtils.indexOf(queryInfos.toString(), "ErrorMSG") > -1) {
                logger.info("-----------queryInfos-------------:" + queryInfos);
                // Skips the 8-character ErrorMSG marker plus the one character after it, so the
                // message text starts at the attribute value.
                int begin = StringUtils.indexOf(queryInfos.toString(), "ErrorMSG") + 9;
                //结束
                int length = queryInfos.toString().length();
                msg = queryInfos.substring(begin, length);
                msg = msg.substring(0, queryInfos.substring(begin, length).replaceAll(" ", "").indexOf("/>"));
                try {
                    // The error text is itself Base64 over UTF-8 bytes, so it is decoded a second
                    // time after trimming.
                    msg = new String(Base64.decodeBase64(StringUtils.trim(msg).getBytes()), "UTF-8");
                    logger.info(msg);
                } catch (UnsupportedEncodingException e) {
                    logger.error("转义失败！");
                }
            } else {
                // Node values in the reply are Base64-encoded UTF-8, so they are decoded before
                // the XML is bound to the message model.
                CxBdcQlMessageModel cxBdcQlMessageModel = (CxBdcQlMessageModel) xmlEntityConvertUtil.xmlToEntity(CxBdcQlMessageModel.class,
                        new StringReader(TranscodingUtils.decodeXmlNodeUTF8Base64(queryInfos.toString())));

                CxBdcQlDataModel cxBdcQlDataModel = null;
                GxFyCxqqDataModel gxFyCxqqDataModel = null;
                List<GxFyCxqq> gxFyCxqqList = null;

                // Each level of the message-to-data-to-list chain may be missing. A missing level
                // leaves gxFyCxqqList null, and no items are processed.
                if (null != cxBdcQlMessageModel) {
                    cxBdcQlDataModel = cxBdcQlMessageModel.getCxBdcQlDataModel();
                }

                if (null != cxBdcQlDataModel) {
                    gxFyCxqqDataModel = cxBdcQlDataModel.getGxFyCxqqDataModel();
                }

                if (null != gxFyCxqqDataModel) {
                    gxFyCxqqList = gxFyCxqqDataModel.getGxFyCxqqList();
                }

                if (CollectionUtils.isNotEmpty(gxFyCxqqList)) {
                    // Items are stored, indexed and returned in the order the reply lists them.
                    for (GxFyCxqq gxFyCxqq : gxFyCxqqList) {
                        handleCxSqData(gxFyCxqq, cxjgbs, cxjg);
                        insertIntoEs(gxFyCxqq);
                        sqdhLst.add(gxFyCxqq);
                    }
                }
            }

        }
        return sqdhLst;
    }

    /**
     * Upserts the query application keyed by request number (cxqqdh). An existing row keeps its xz
     * and sqsj. A new row gets xz "1" and the current time. Both get cxzt reset to "0" and the
     * court-supplied fields overwritten.
     */
    private void handleCxSqData(GxFyCxqq gxFyCxqq, String cxjgbs, String cxjg) {
        if (null != gxFyCxqq) {
            GxCxsq gxCxsq = gxCxsqMapper.getCxsqBySqdh(gxFyCxqq.getCxqqdh());
            if (null == gxCxsq) {
                gxCxsq = new GxCxsq();
                gxCxsq.setXz("1");
                gxCxsq.setSqsj(new Date(System.currentTimeMillis()));
            }
            gxCxsq.setCxjgbs(cxjgbs);
            gxCxsq.setSqdh(gxFyCxqq.getCxqqdh());
            gxCxsq.setYwlbdm("bdc");
            gxCxsq.setCxzt("0");
            gxCxsq.setCbrxm(gxFyCxqq.getCbr());
            gxCxsq.setCxdw(gxFyCxqq.getFymc());
            gxCxsq.setZxah(gxFyCxqq.getAh());
            entityMapper.saveOrUpdate(gxCxsq, gxCxsq.getSqdh());

            // Writes an interface log entry carrying the raw cxjg text for this agency, once per
            // item.
            LogUtil.saveJkRz(cxjg, entityMapper, cxjgbs);

            // A document row is created only when none exists for this request number and document
            // number. Repeated polling of the same request therefore does not duplicate it, and
            // existing document rows keep their state.
            List<GxWs> gxWses = gxWsMapper.getWsBySqdhWs(gxFyCxqq.getCxqqdh(), gxFyCxqq.getWsbh());
            if (CollectionUtils.isEmpty(gxWses)) {
                GxWs gxWs = new GxWs();
                gxWs.setId(UUIDGenerator.generate18());
                gxWs.setCxsqdh(gxFyCxqq.getCxqqdh());
                gxWs.setWsbh(gxFyCxqq.getWsbh());
                gxWs.setZt("0");
                entityMapper.saveOrUpdate(gxWs, gxWs.getId());
            }
        }
    }

    /**
     * Indexes the request number with a one-element list of parameters. The parameters are the
     * right holder's name, ID number, ID type and the document number, so the request can later be
     * found by those values.
     */
    private void insertIntoEs(GxFyCxqq gxFyCxqq) {
        List<Map<String, String>> cxywcsLst = new ArrayList<Map<String, String>>();
        Map<String, String> cxywcs = new HashMap<String, String>();
        cxywcs.put("qlrmc", gxFyCxqq.getXm());
        cxywcs.put("qlrzjh", gxFyCxqq.getZjh());
        cxywcs.put("qlrzjlx", gxFyCxqq.getZjzl());
        cxywcs.put("wsbh", gxFyCxqq.getWsbh());
        cxywcsLst.add(cxywcs);

        Map<String, Object> source = new HashMap<String, Object>();
        source.put("cxsqdh", gxFyCxqq.getCxqqdh());
        source.put("cxywcs", cxywcsLst);
        esService.createIndex(source);
    }


}
