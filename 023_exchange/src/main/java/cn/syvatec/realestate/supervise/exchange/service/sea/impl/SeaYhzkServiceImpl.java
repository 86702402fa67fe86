/*
 * Fetches sea-use status data from a remote service and returns it wrapped in a GxRespData. After
 * getToken provides an access token, cxywlb is used to load the endpoint from GxYwlb and the
 * permitted input fields from GxRczd. Those fields are copied from the first element of cxywcs
 * into the map that SSLClient sends. A non-blank reply is parsed into the response data with
 * status "0000". A blank reply gives status 3007 and an empty data map. Exceptions surface as
 * AppException 3014 for parameter extraction and 4001 for the remote call or reply parsing.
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
 * 用海状况接口
 */
public class SeaYhzkServiceImpl extends SeaDefaultExcuteServiceImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(SeaYhzkServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    /**
     * Checking is done by checkRuleService.checkYwlbrc. This method itself always answers true, so
     * rejection can only come as an exception from that check.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用用海状况接口开始，开始时间："+System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());
        // Remains empty when cxywlb has no GxYwlb record, and SSLClient is still invoked with it.
        String url="";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        // Holds the configured field codes that decide which request parameters reach the remote
        // service.
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        if(null != gxYwlb){
            // The endpoint address gets the token as a query parameter, with any double-quote
            // characters removed from it.
            url = gxYwlb.getYwlbdz()+"?token="+StringUtils.replace(access_token,"\"","");
        }
        Map<String, Object> serviceParam = Maps.newHashMap();
        Map<String, String> head = Maps.newHashMap();
        try {
            // Just the first entry of cxywcs is used. If it is absent or not a map, the exception
            // is caught below and becomes code 3014.
            Map<String, Object> paramData=(Map<String, Object>) cxywcs.get(0);
            Map<String, Object> param = Maps.newHashMap();
            if(CollectionUtils.isNotEmpty(rcZdList)){
                for(GxRcZd gxrczd : rcZdList){
                    // Keys not configured are dropped, and configured keys missing from the input
                    // are sent as null. Fields [p, q] with input {p:"1", r:"2"} yield {p:"1",
                    // q:null}.
                    param.put(gxrczd.getZddm(),paramData.get(gxrczd.getZddm()));
                }
            }
            serviceParam=param;
            LOGGER.info("---用海状况接口参数："+JSON.toJSONString(serviceParam));
        } catch (Exception e) {
            LOGGER.error("SeaYhzkServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014);

        }
        String resultJson;
        try {
            LOGGER.info("---用海状况接口开始，开始时间："+System.currentTimeMillis());
            // Sent with an empty header map. An IOException is converted to 4001.
            resultJson = SSLClient.sendHttpRequest(url, serviceParam, head);
            LOGGER.info("---用海状况接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---用海状况接口结果resultJson:"+resultJson);
        } catch (IOException e) {
            LOGGER.error("SeaZhjbxxServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001);
        }
        GxRespData gxRespData = new GxRespData();
        try {
            // Any blank result, including null, falls to the else branch with code 3007.
            if(StringUtils.isNotBlank(resultJson)){
                // A reply that is not a JSON object makes parseObject throw, which the catch
                // reports as 4001.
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
                // The status goes in as an int here but as the string "0000" on success, so
                // consumers comparing status must allow for both types.
                respHead.put("status",3007);
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            LOGGER.error("SeaYhzkServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001);
        }
        LOGGER.info("调用用海状况接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }


}
