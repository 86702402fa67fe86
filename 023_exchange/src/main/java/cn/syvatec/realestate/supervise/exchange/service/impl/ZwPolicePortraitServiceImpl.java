/*
 * Forwards a portrait comparison query to an HTTPS endpoint and wraps the JSON reply in a
 * GxRespData. excute first gets an access token from getToken, which this class does not define.
 * It then looks up the endpoint URL by the request's cxywlb business category and sends the cxywcs
 * array as "datalist" with a bearer token and a configured secret in the headers. Finally it
 * copies the reply's data, msg and status fields into the response. A blank reply becomes a 3007
 * head with empty data, and I/O or parse failures become AppException 4001.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.utils.SSLClient;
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

/**
 * @description 公安部人像比对服务
 */
public class ZwPolicePortraitServiceImpl extends DefaultBigDataPlatformServiceImpl {
    /**
     * Built from getClass, so a subclass instance logs under the subclass name.
     */
    private Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        //校验业务类别入参
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用公安部-人口库人像比对查询接口开始，开始时间："+System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
        // Fetched before anything else; the token is only used as the Bearer value of the
        // Authorization header further down.
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());
        String url = "";
        Map<String, Object> data = gxData.getData();
        // The cast sits outside both try blocks, so a cxywcs value that is not a JSONArray fails
        // with ClassCastException rather than AppException.
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        // If no row matches cxywlb, url stays empty and is still passed to SSLClient.
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        Map<String, Object> serviceParam = Maps.newHashMap();
        // The whole array is forwarded unchanged under the single key "datalist".
        serviceParam.put("datalist", cxywcs);
        LOGGER.info("---公安部-人口库人像比对查询接口参数："+serviceParam.toString());
        Map<String, String> head = Maps.newHashMap();
        head.put("Authorization", "Bearer " + access_token);
        head.put("secret",  AppConfig.getProperty("zw.secret"));
        // Only the header names are logged, so the token and secret values do not appear in the
        // log.
        LOGGER.info("---公安部-人口库人像比对查询接口请求头："+head.keySet().toString());
        String resultJson;
        try {
            LOGGER.info("---公安部-人口库人像比对查询接口开始，开始时间："+System.currentTimeMillis());
            resultJson = SSLClient.sendHttpRequest(url, serviceParam,head);
            LOGGER.info("---公安部-人口库人像比对查询接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---公安部-人口库人像比对查询接口结果resultJson:"+resultJson);
        } catch (IOException e) {
            LOGGER.error("ZwPolicePortraitServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001, new Object[]{});
        }
        GxRespData gxRespData = new GxRespData();
        try {
            // Null, empty and whitespace-only replies all take the 3007 branch below.
            if (StringUtils.isNotBlank(resultJson)) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                Map<String, Object> respData = Maps.newHashMap();
                // The reply's "data" value is stored as-is under "cxjg", whatever JSON type it
                // has.
                respData.put("cxjg",jsonObject.get("data"));

                Map<String, Object> respHead = Maps.newHashMap();
                respHead.put("msg", jsonObject.getString("msg"));
                // This service reports the remote status under "status", not under "code".
                respHead.put("status", jsonObject.getString("status"));
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            } else {
                Map<String, Object> respHead = Maps.newHashMap();
                Map<String, Object> respData = Maps.newHashMap();
                respHead.put("msg", Constant.getMsg(3007));
                respHead.put("status", "3007");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            // A reply that is not a JSON object, or one whose field access throws, is reported as
            // 4001 just like a transport failure.
            LOGGER.error("ZwPolicePortraitServiceImpl.excute.Exception !{}", e);
            throw new AppException(4001, new Object[]{});
        }

        LOGGER.info("调用公安部-人口库人像比对查询接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }

}
