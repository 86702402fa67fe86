/*
 * Calls an external query endpoint whose address is looked up by the request's cxywlb through
 * GxYwlbMapper. It authenticates with a bearer token from the inherited getToken as the only
 * header and posts just the first cxywcs parameter map through SSLClient. The JSON reply is copied
 * into a GxRespData, with msg and status in the head and the data field under cxjg. checkInfos
 * first runs CheckRuleServiceImpl.checkYwlbrc. Network and parse failures raise
 * AppException(4001), while a blank reply is answered with status 3007.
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

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 卫计委-死亡医学证明查询接口
 */
public class ZwNhcprcDeathCertServiceImpl extends DefaultBigDataPlatformServiceImpl {

    private Logger LOGGER = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        // True comes back as long as checkYwlbrc returns normally, so its own result has no effect
        // and only a thrown exception stops the request.
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用卫计委-死亡医学证明查询接口开始，开始时间：" + System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间：" + System.currentTimeMillis());
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间：" + System.currentTimeMillis());
        // A non-blank token is logged as asterisks, while a blank one is logged unchanged, which
        // flags a failed token fetch.
        LOGGER.info("access_token：" + (StringUtils.isNotBlank(access_token) ? "******" : access_token));
        // ***********请求地址******************//
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        // No matching row leaves url as the empty string, and the call below is still made with
        // it.
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        // Just the first entry of cxywcs becomes the request body. A missing or empty array, or a
        // non-Map entry, throws here outside the try blocks.
        Map serviceParam = (Map) cxywcs.get(0);
        LOGGER.info("---卫计委-死亡医学证明查询接口参数：" + serviceParam.toString());
        //*****请求头如果有参数，需要在此处添加*****//
        Map<String, String> head = Maps.newHashMap();
        head.put("Authorization", "Bearer " + access_token);
        // Logging the key set rather than the map keeps the bearer token out of the log.
        LOGGER.info("---卫计委-死亡医学证明查询接口请求头：" + head.keySet().toString());
        String resultJson;
        try {
            LOGGER.info("---卫计委-死亡医学证明查询接口开始，开始时间：" + System.currentTimeMillis());
            resultJson = SSLClient.sendHttpRequest(url, serviceParam, head);
            LOGGER.info("---卫计委-死亡医学证明查询接口结束，结束时间：" + System.currentTimeMillis());
            LOGGER.info("---卫计委-死亡医学证明查询接口结果resultJson:" + resultJson);
        } catch (IOException e) {
            LOGGER.error("ZwNhcprcDeathCertServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001);
        }
        GxRespData gxRespData = new GxRespData();
        try {
            if (StringUtils.isNotBlank(resultJson)) {
                // Worked case: {"status":"200","msg":"ok","data":[...]} yields a head of msg "ok"
                // and status "200" and data with cxjg holding the array. Keys the reply lacks
                // become null.
                JSONObject jsonObject = JSON.parseObject(resultJson);
                Map<String, Object> respData = Maps.newHashMap();
                respData.put("cxjg", jsonObject.get("data"));
                Map<String, Object> respHead = Maps.newHashMap();
                respHead.put("msg", jsonObject.getString("msg"));
                respHead.put("status", jsonObject.getString("status"));
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            } else {
                Map<String, Object> respHead = Maps.newHashMap();
                Map<String, Object> respData = Maps.newHashMap();
                // A blank reply counts as a valid outcome, giving status "3007", the 3007 message
                // from Constant, and an empty data map.
                respHead.put("msg", Constant.getMsg(3007));
                respHead.put("status", "3007");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            // A reply that can't be parsed as a JSON object ends here with the same 4001 code that
            // transport errors produce.
            LOGGER.error("ZwNhcprcDeathCertServiceImpl.excute.Exception !{}", e);
            throw new AppException(4001);
        }
        LOGGER.info("调用卫计委-死亡医学证明查询接口结束，结束时间：" + System.currentTimeMillis());
        return gxRespData;
    }
}
