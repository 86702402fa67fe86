/*
 * Fetches GF99 result data from an endpoint looked up by business category. It sends the first
 * cxywcs entry encrypted by RSAUtils and decrypts the reply's data. The head carries an id and
 * token from configuration and the request's region code. The reply's head is returned as is. The
 * decrypted data is not parsed: it is returned as text under the key data. Parameter preparation
 * failures give code 3014; transport, reply parsing and decryption failures give 4001.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.utils.HttpClientUtils;
import cn.syvatec.realestate.supervise.exchange.utils.RSAUtils;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class SupremecourtDecisionResponseServiceImpl extends DefaultPoliceServiceImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(SupremecourtDecisionResponseServiceImpl.class);


    /**
     * Maps the category code to the row whose Ywlbdz is the request address. If there is no row,
     * the address stays empty.
     */
    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用最高人民法院-司法判决结果数据接口开始，开始时间："+System.currentTimeMillis());
        String url = "";
        //请求头及请求数据
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        //param
        Map<String, Object> serviceParam = Maps.newHashMap();
        // 加密head部分,从配置文件获取数据
        Map<String, Object> head = gxData.getHead();
        // The configured token is sent in the head and is also the key string used to encrypt
        // param and decrypt the reply.
        head.put("id", AppConfig.getProperty("natural.other.id"));
        head.put("token", AppConfig.getProperty("natural.other.token"));
        head.put("requestType", "GF99");
        head.put("xzqh", gxData.getXzqdm());
        serviceParam.put("head", head);
        // 加密param部分,根据文档对应获取数据
        String resultJson = "";
        try {
            // Only the toString text of the first entry is encrypted and sent. Any failure here,
            // such as a missing or empty cxywcs, is reported as 3014.
            Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
            String paramEncrypt = RSAUtils.encodeByPublic(paramData.toString(), AppConfig.getProperty("natural.other.token"));
            serviceParam.put("param", paramEncrypt);
        } catch (Exception e) {
            LOGGER.error("SupremecourtDecisionResponseServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014);
        }

        try {
            LOGGER.info("---最高人民法院-司法判决结果数据接口开始，开始时间："+System.currentTimeMillis());
            // The first argument is the configured time limit for the call. An IOException here
            // becomes code 4001.
            resultJson = HttpClientUtils.sendHttpClientLimitTimeJson(AppConfig.getProperty("natural.connect.tiem"), url, serviceParam);
            LOGGER.info("---最高人民法院-司法判决结果数据接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---最高人民法院-司法判决结果数据查询结果resultJson:" + resultJson);
        } catch (IOException e) {
            LOGGER.error("SupremecourtDecisionResponseServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001);
        }

        GxRespData gxRespData = new GxRespData();
        // A reply that cannot be parsed, or whose non-blank data cannot be decrypted, ends in
        // error 4001.
        try {
            // A blank reply gives a head holding only the message for code 3007, plus an empty
            // data map.
            if (StringUtils.isNotBlank(resultJson)) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                Map<String, Object> respHead = jsonObject.getJSONObject("head");
                String dataJson = jsonObject.getString("data");
                String dataStr = null;
                // For blank data dataStr stays null, and the "data" entry holds null.
                try {
                    dataStr = RSAUtils.decodeByPublic(dataJson, AppConfig.getProperty("natural.other.token"));
                } catch (Exception e) {
                    if (StringUtils.isNotBlank(dataJson)) {
                        LOGGER.error("SupremecourtDecisionResponseServiceImpl.excute.decode !{}", e);
                        throw new AppException(4001);
                    }
                }
                Map<String, Object> respData = Maps.newHashMap();
                // The decrypted text is stored as a plain string, for example data mapped to that
                // text, and is left for the receiver to parse.
                respData.put("data", dataStr);
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            } else {
                Map<String, Object> respHead = Maps.newHashMap();
                Map<String, Object> respData = Maps.newHashMap();
                respHead.put("msg", Constant.getMsg(3007));
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (AppException e) {
            throw e;
        } catch (Exception e) {
            LOGGER.error("SupremecourtDecisionResponseServiceImpl.excute.Exception !{}", e);
            throw new AppException(4001);
        }
        // A blank data field leaves a map whose data entry is null; that map is swapped for an
        // empty one.
        if (StringUtils.isNotBlank(resultJson) && StringUtils.isBlank(JSON.parseObject(resultJson).getString("data"))) {
            gxRespData.setData(Maps.newHashMap());
        }
        LOGGER.info("调用最高人民法院-司法判决结果数据接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }

    /**
     * Validation is left to checkYwlbrc; true is returned whenever that call returns.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
}
