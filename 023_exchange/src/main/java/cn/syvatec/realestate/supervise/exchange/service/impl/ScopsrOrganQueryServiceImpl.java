/*
 * Runs one organization query against a remote interface and wraps the answer in a GxRespData.
 * excute looks up the endpoint and input fields for business type cxywlb and copies those fields
 * from the first cxywcs entry. It encrypts them through RSAUtils with the configured token and
 * posts them under a head carrying the configured id, the token, request type ZB01 and the region
 * code. A reply whose head status is 0200 has its data decrypted with the same token and parsed as
 * a JSON array; other replies keep their head and get empty data. Failures become AppException
 * 3014 while building the request or 4001 while sending or reading the reply.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxRczdMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 中编办查询接口
 */
public class ScopsrOrganQueryServiceImpl extends DefaultPoliceServiceImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(ScopsrOrganQueryServiceImpl.class);
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private GxRczdMapper gxRczdMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用中编办-中编办查询接口开始，开始时间：" + System.currentTimeMillis());


        String url = "";


        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");

        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        // With no configuration row for cxywlb, url stays empty.
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }

        String token = AppConfig.getProperty("natural.other.token");
        Map<String, Object> serviceParam = Maps.newHashMap();
        Map<String, Object> head = gxData.getHead();
        head.put("id", AppConfig.getProperty("natural.other.id"));
        head.put("token", token);
        head.put("requestType", "ZB01");
        head.put("xzqh", gxData.getXzqdm());
        serviceParam.put("head", head);

        //2.获取入参字段
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        //3.封装入参参数
        try {
            // Only the first query entry and only the configured fields are read: with fields [a,
            // b] and entry {b: 1, c: 2}, param is {a: null, b: 1}. An empty cxywcs or a failure
            // while encrypting ends as AppException 3014.
            Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
            Map<String, Object> param = Maps.newHashMap();
            if (CollectionUtils.isNotEmpty(rcZdList)) {
                for (GxRcZd gxrczd : rcZdList) {
                    param.put(gxrczd.getZddm(), paramData.get(gxrczd.getZddm()));
                }
            }
            LOGGER.info("---中编办查询-请求体参数加密前：" + param.toString());
            String paramEncrypt = RSAUtils.encodeByPublic(JSONObject.toJSONString(param), token);
            LOGGER.info("---中编办查询-请求体参数加密后：" + paramEncrypt);
            serviceParam.put("param", paramEncrypt);
            // 日志中不输出token
            Map<String, Object> logHead = Maps.newHashMap(head);
            logHead.remove("token");
            Map<String, Object> logParam = Maps.newHashMap(serviceParam);
            logParam.put("head", logHead);
            LOGGER.info("---中编办接口查询参数：" + logParam.toString());
        } catch (Exception e) {
            LOGGER.error("ScopsrOrganQueryServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014);
        }


        String resultJson;
        try {
            LOGGER.info("---中编办-中编办查询接口开始，开始时间：" + System.currentTimeMillis());
            // The timeout comes from the property natural.connect.tiem; an IOException becomes
            // AppException 4001.
            resultJson = HttpClientUtils.sendHttpClientLimitTimeJson(AppConfig.getProperty("natural.connect.tiem"), url, serviceParam);
            LOGGER.info("---中编办-中编办查询接口结束，结束时间：" + System.currentTimeMillis());
            LOGGER.info("---中编办-中编办查询结果resultJson:" + resultJson);
        } catch (IOException e) {
            LOGGER.error("ScopsrOrganQueryServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001);
        }

        GxRespData gxRespData = new GxRespData();
        try {
            if (StringUtils.isNotBlank(resultJson)) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                Map<String, Object> respHead = jsonObject.getJSONObject("head");

                // Success means a head whose status equals 0200; a head without status throws
                // inside this try and is reported as 4001, the same code as a failed send.
                if (null != respHead && StringUtils.equals("0200",
                        respHead.get("status").toString())) {

                    String dataJson = jsonObject.getString("data");
                    Map<String, Object> map = new HashMap<>();
                    // Blank data on success yields an empty map under data instead of an array.
                    if (StringUtils.isNotBlank(dataJson)) {
                        String dataStr = RSAUtils.decodeByPublic(dataJson, token);
                        JSONArray respData = JSON.parseArray(dataStr);
                        map.put("data", respData);
                    } else {
                        map.put("data", new HashMap<>());
                    }

                    gxRespData.setHead(respHead);
                    gxRespData.setData(map);

                } else {
                    gxRespData.setHead(respHead);
                    Map<String, Object> respData = Maps.newHashMap();
                    gxRespData.setData(respData);
                }
            } else {
                // A blank reply gets a head holding only the message for code 3007.
                Map<String, Object> respHead = Maps.newHashMap();
                Map<String, Object> respData = Maps.newHashMap();
                respHead.put("msg", Constant.getMsg(3007));
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);

            }
        } catch (Exception e) {
            LOGGER.error("ScopsrOrganQueryServiceImpl.excute.Exception !{}", e);
            throw new AppException(4001);
        }
        LOGGER.info("调用中编办-中编办查询接口结束，结束时间：" + System.currentTimeMillis());

        return gxRespData;
    }

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        // The result is always true, so a rejected request can only surface as an exception from
        // checkYwlbrc.
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
}
