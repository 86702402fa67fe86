/*
 * Calls the police identity-check service by HTTP POST with a JSON body whose param part is
 * RSA-encoded, then decodes the reply's data. excute resolves the endpoint from cxywlb and pairs a
 * head with the first cxywcs object. That head is the request's own head map plus the configured
 * id and token, request type GA02 and the region code. The token read from AppConfig goes into the
 * head and is also passed to RSAUtils, both to encode the request param and to decode the reply
 * data. toLogJson masks the token in every logged request.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.utils.RSAUtils;
import cn.syvatec.realestate.supervise.exchange.utils.WebServiceUtil;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 公安部门数据交换接口-身份核查服务接口
 */
public class PoliceIdentityCheckServiceImpl extends DefaultPoliceServiceImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(PoliceIdentityCheckServiceImpl.class);
    /**
     * 用户id
     */
    private String id = AppConfig.getProperty("natural.other.id");
    /**
     * 用户token
     */
    private String token = AppConfig.getProperty("natural.other.token");
    /**
     * 返回超时时间
     */
    private String connectTime = AppConfig.getProperty("natural.connect.tiem");
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("公安部接口-身份核查服务接口，开始时间：{}", (new DateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }

        // The head is the map returned by gxData.getHead(), so the four puts below go into that
        // map before it is nested under head.
        Map<String, Object> serviceParam = Maps.newHashMap();
        Map<String, Object> serviceHeadParam = gxData.getHead();
        Map<String, Object> serviceDataParam = (Map<String, Object>) cxywcs.get(0);
        serviceHeadParam.put("id", id);
        serviceHeadParam.put("token", token);
        /**调用部里接口传入的requestType，放在head中传递*/
        serviceHeadParam.put("requestType", "GA02");
        /**行政区划代码**/
        serviceHeadParam.put("xzqh", gxData.getXzqdm());
        serviceParam.put("head", serviceHeadParam);
        serviceParam.put("param", serviceDataParam);

        try {
            // The plain param is logged, with the token masked, before it is replaced by its
            // encoded string. Backslashes are stripped from the JSON before encoding, and a
            // failure in either step becomes AppException(3014).
            LOGGER.info("公安部接口-身份核查服务接口-调用部里接口参数（加密前）：{}", toLogJson(serviceParam).replaceAll("\\\\", ""));
            serviceParam.put("param", RSAUtils.encodeByPublic(JSONObject.toJSONString(serviceDataParam).replaceAll("\\\\", ""), token));
        } catch (Exception e) {
            throw new AppException(3014);
        }
        // The initial {} is replaced by the reply from postMethod.
        String resultJson = "{}";
        LOGGER.info("公安部接口-身份核查服务接口-调用部里接口开始执行，开始时间：{}", (new DateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        LOGGER.info("公安部接口-身份核查服务接口-调用部里接口地址：{}", url);
        LOGGER.info("公安部接口-身份核查服务接口-调用部里接口参数（加密后）：{}", toLogJson(serviceParam));
        resultJson = WebServiceUtil.postMethod(url, JSONObject.toJSONString(serviceParam));
        LOGGER.info("公安部接口-身份核查服务接口-调用部里接口结束执行，结束时间：{}，返回结果：{}", (new DateTime()).toString("yyyy-MM-dd HH:mm:ss"), resultJson);

        JSONObject resJsonObj = JSON.parseObject(resultJson);
        GxRespData gxRespData = new GxRespData();
        // The reply's head object is returned to the caller as received.
        Map<String, Object> respHead = resJsonObj.getJSONObject("head");
        Map<String, Object> respData = null;
        // Blank or missing data gives an empty map. Otherwise the text is decoded with the token
        // and parsed, and any failure there becomes AppException(4001).
        if (StringUtils.isBlank(resJsonObj.getString("data"))) {
            respData = Maps.newHashMap();
        } else {
            try {
                respData = JSON.parseObject(RSAUtils.decodeByPublic(resJsonObj.getString("data"), token));
            } catch (Exception e) {
                throw new AppException(4001);
            }
        }
        // Covers data that decodes to null or to an empty object, so the response never carries a
        // null data map.
        if (MapUtils.isEmpty(respData)) {
            respData = Maps.newHashMap();
        }
        gxRespData.setHead(respHead);
        gxRespData.setData(respData);
        LOGGER.info("公安部接口-身份核查服务接口，结束时间：{}", (new DateTime()).toString("yyyy-MM-dd HH:mm:ss"));

        return gxRespData;
    }

    /**
     * 生成用于日志输出的请求参数，token打码
     */
    private String toLogJson(Map<String, Object> serviceParam) {
        // Both the outer map and the head map are copied, so masking the token here leaves
        // unchanged the serviceParam that is actually posted. The param entry is shared, not
        // copied.
        Map<String, Object> logParam = Maps.newHashMap(serviceParam);
        Map<String, Object> logHead = Maps.newHashMap((Map<String, Object>) serviceParam.get("head"));
        logHead.put("token", "******");
        logParam.put("head", logHead);
        return JSONObject.toJSONString(logParam);
    }

    /**
     * Validation is left to checkYwlbrc, and true is returned whenever that call returns normally.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        //校验入参
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
}
