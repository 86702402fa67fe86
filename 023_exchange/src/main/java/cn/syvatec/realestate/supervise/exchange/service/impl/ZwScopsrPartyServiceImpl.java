/*
 * Queries party and mass organisation information from a remote interface. checkInfos runs the
 * shared business-type check. excute gets a token from the parent class, takes the endpoint stored
 * for cxywlb and posts the first cxywcs entry with bearer and secret headers. It then maps the
 * reply's data, msg and status into a GxRespData. A blank reply gives status 3007, and I/O or
 * parse failures give AppException 4001.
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
 * 中编办党群机关信息查询接口
 */
public class ZwScopsrPartyServiceImpl extends DefaultBigDataPlatformServiceImpl {
    /**
     * The logger is named after the concrete runtime class.
     */
    private Logger LOGGER = LoggerFactory.getLogger(this.getClass());
    /**
     * Resolves cxywlb to its row, from which excute takes the ywlbdz address.
     */
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    /**
     * Returns true whenever checkYwlbrc completes; the only way to fail the check is for that call
     * to throw.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        //中编办党群机关信息查询接口验证
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用中编办党群机关信息查询接口开始，开始时间：" + System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间：" + System.currentTimeMillis());
        //获取token
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间：" + System.currentTimeMillis());

        //获取接口地址cxywcs
        String url = "";
        Map<String, Object> data = gxData.getData();
        // get(0) below throws if cxywcs is missing or empty, and the exception propagates
        // uncaught. Any entries after the first are dropped.
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        //接口地址赋值
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        // If the mapper finds nothing, url remains "" and is still passed to SSLClient.
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        //获取接口参数
        Map<String, Object> serviceParam = (Map<String, Object>) cxywcs.get(0);
        LOGGER.info("---中编办党群机关信息查询接口参数：" + serviceParam.toString());
        //设置请求头部
        Map<String, String> head = Maps.newHashMap();
        head.put("Authorization", "Bearer " + access_token);
        // The secret header comes from the zw.secret configuration property and is sent alongside
        // the bearer token.
        head.put("secret", AppConfig.getProperty("zw.secret"));
        // Printing keySet lists the header names while keeping the token and secret values out of
        // the log.
        LOGGER.info("---中编办党群机关信息查询接口请求头：" + head.keySet().toString());
        String resultJson;
        try {
            LOGGER.info("---中编办党群机关信息查询接口开始，开始时间：" + System.currentTimeMillis());
            resultJson = SSLClient.sendHttpRequest(url, serviceParam, head);
            LOGGER.info("---中编办党群机关信息查询接口结束，结束时间：" + System.currentTimeMillis());
            LOGGER.info("---中编办党群机关信息查询接口结果resultJson:" + resultJson);
        } catch (IOException e) {
            LOGGER.error("ZwScopsrPartyServiceImpl.excute.IOException !{}", e);
            // I/O failures reach the caller as AppException 4001, and the cause is only logged.
            throw new AppException(4001, new Object[0]);
        }
        GxRespData gxRespData = new GxRespData();
        //返回数据解析
        try {
            // Example: {"status":"200","msg":"ok","data":{...}} becomes head msg "ok" and status
            // "200", with cxjg holding the data object. A reply without data leaves cxjg null.
            if (StringUtils.isNotBlank(resultJson)) {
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
                // An empty or whitespace reply is answered with status 3007 and an empty data map,
                // not an exception.
                respHead.put("msg", Constant.getMsg(3007));
                respHead.put("status", "3007");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            // Invalid or non-object JSON lands here and is reported as code 4001, the same code
            // used for network errors.
            LOGGER.error("ZwScopsrPartyServiceImpl.excute.Exception !{}", e);
            throw new AppException(4001, new Object[0]);
        }

        LOGGER.info("调用中编办党群机关信息查询接口结束，结束时间：" + System.currentTimeMillis());
        return gxRespData;
    }
}
