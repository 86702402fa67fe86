/*
 * Sends a request for original-document scan records to a remote service and wraps the reply in a
 * GxRespData. The inherited getToken supplies an access token. The business category cxywlb looks
 * up both the target address (GxYwlb) and the list of accepted input fields (GxRcZd), and the
 * first entry of cxywcs is filtered down to those fields before SSLClient sends it. A non-blank
 * reply is parsed as a JSON object and returned under a "0000" head, while a blank reply yields a
 * 3007 head with empty data. Failures become AppException code 3014 when the parameters are built,
 * or 4001 when sending or parsing fails.
 */
package cn.syvatec.realestate.supervise.exchange.service.sea.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxRczdMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.service.impl.CheckRuleServiceImpl;
import cn.syvatec.realestate.supervise.exchange.utils.SSLClient;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 原件扫描件信息
 */
public class SeaSmjxxServiceImpl extends SeaDefaultExcuteServiceImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(SeaSmjxxServiceImpl.class);


    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;



    /**
     * Validation is handed to checkRuleService.checkYwlbrc, and true is returned whatever it
     * yields, so only an exception thrown by that call can stop the request.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用原件扫描件信息接口开始，开始时间："+System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());
        // Stays an empty string when no GxYwlb row matches cxywlb, and that empty address is still
        // passed to SSLClient further down.
        String url="";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        // The GxRcZd rows act as a whitelist: the zddm of each row names one key to copy from the
        // caller's parameters.
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        if(null != gxYwlb){
            // Every double-quote is stripped from the token, so a token returned as "abc" wrapped
            // in quotes is appended as token=abc.
            url = gxYwlb.getYwlbdz()+"?token="+StringUtils.replace(access_token,"\"","");
        }
        Map<String, Object> serviceParam = Maps.newHashMap();
        Map<String, String> head = Maps.newHashMap();
        try {
            // Only the first element of cxywcs is read. A null or empty array, or an element that
            // is not a map, throws here and is reported as code 3014.
            Map<String, Object> paramData=(Map<String, Object>) cxywcs.get(0);
            Map<String, Object> param = Maps.newHashMap();
            if(CollectionUtils.isNotEmpty(rcZdList)){
                for(GxRcZd gxrczd : rcZdList){
                    // Configured fields missing from the request are still sent with a null value.
                    // For example, fields [a, b] with input {a:1, c:3} give {a:1, b:null}, and c
                    // is dropped.
                    param.put(gxrczd.getZddm(),paramData.get(gxrczd.getZddm()));
                }
            }
            serviceParam=param;
            LOGGER.info("---原件扫描件信息接口参数："+JSON.toJSONString(serviceParam));
        } catch (Exception e) {
            LOGGER.error("SeaSmjxxServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014);

        }
        String resultJson;
        try {
            LOGGER.info("---原件扫描件信息接口开始，开始时间："+System.currentTimeMillis());
            // head is left empty, so no extra request headers are set. Only an IOException from
            // this call is mapped to code 4001.
            resultJson = SSLClient.sendHttpRequest(url, serviceParam, head);
            LOGGER.info("---原件扫描件信息接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---原件扫描件信息接口结果resultJson:"+resultJson);
        } catch (IOException e) {
            LOGGER.error("SeaSmjxxServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001);
        }
        GxRespData gxRespData = new GxRespData();
        try {
            if(StringUtils.isNotBlank(resultJson)){
                // fastjson's parseObject throws on text that is not a JSON object, and the
                // surrounding catch turns that into code 4001.
                Map<String,Object> respData = JSON.parseObject(resultJson);
                Map<String,Object> respHead = Maps.newHashMap();
                respHead.put("msg", Constant.getMsg("0000"));
                respHead.put("status","0000");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }else{
                Map<String,Object> respHead = Maps.newHashMap();
                Map<String,Object> respData = Maps.newHashMap();
                respHead.put("msg",Constant.getMsg(3007));
                // Here the status is stored as the integer 3007, while the success branch stores
                // the string "0000", so readers of the head see two different value types.
                respHead.put("status",3007);
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            LOGGER.error("SeaSmjxxServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001);
        }
        LOGGER.info("调用原件扫描件信息接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }
}
