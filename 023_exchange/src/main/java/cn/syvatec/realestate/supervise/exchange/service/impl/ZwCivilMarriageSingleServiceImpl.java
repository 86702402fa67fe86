/*
 * Sends one individual marriage-registration check to an external HTTPS service and returns the
 * reply as a GxRespData. checkInfos runs the common parameter check through CheckRuleServiceImpl.
 * excute gets a bearer token from the inherited getToken and finds the endpoint for the request's
 * cxywlb through GxYwlbMapper. It sends the first element of cxywcs through SSLClient. The reply's
 * status and msg fill the response head, and its data node becomes cxjg.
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

public class ZwCivilMarriageSingleServiceImpl extends DefaultBigDataPlatformServiceImpl {

    private Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    /**
     * The result is always true once checkYwlbrc returns, so a rejected request can only surface
     * as an exception from that call.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData){
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {

        LOGGER.info("调用民政部婚姻登记信息核验（个人）接口开始，开始时间："+ System.currentTimeMillis());

        LOGGER.info("获取token开始，开始时间："+ System.currentTimeMillis());
        // The token is fetched again on every call; nothing here stores it.
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间："+ System.currentTimeMillis());
        // Any non-blank token is shown as ****** in the log; only a blank or null token appears as
        // it is.
        LOGGER.info("access_token：" + (StringUtils.isNotBlank(access_token) ? "******" : access_token));

        //调用接口url
        String url = "";
        //具体服务参数
        Map<String, Object> data = gxData.getData();
        // These casts need cxywcs to be a fastjson JSONArray and cxywlb a String, and they throw
        // before any request otherwise.
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        //查询业务类别地址
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        // If no GxYwlb row matches cxywlb, url keeps its empty initial value and the request still
        // goes out with it.
        if(null != gxYwlb){
            url = gxYwlb.getYwlbdz();
        }
        // Only the first parameter object is used; later elements are dropped, and an empty cxywcs
        // makes get(0) throw.
        Map<String, Object> serviceParam = (Map<String, Object>)cxywcs.get(0);
        LOGGER.info("---民政部婚姻登记信息核验（个人）接口参数："+serviceParam.toString());

        //请求头

        Map<String, String> head = Maps.newHashMap();
        // The bearer token is the only header; no secret header is added here, unlike the
        // foundation-certificate service.
        head.put("Authorization", "Bearer " + access_token);

        // Only header names are logged, which keeps the token value out of the log.
        LOGGER.info("---民政部婚姻登记信息核验（个人）接口请求头："+head.keySet().toString());
        /**
         * 调用接口
         */
        String resultJson;
        try {
            LOGGER.info("---民政部婚姻登记信息核验（个人）接口开始，开始时间："+ System.currentTimeMillis());
            resultJson = SSLClient.sendHttpRequest(url,serviceParam,head);
            LOGGER.info("---民政部婚姻登记信息核验（个人）接口结束，结束时间："+ System.currentTimeMillis());
            LOGGER.info("---民政部婚姻登记信息核验（个人）接口结果resultJson:" + resultJson);
        } catch (IOException e) {
            LOGGER.error("ZwCivilMarriageSingleServiceImpl.excute.IOException !{}",e);
            // Transport failure or an unparseable reply becomes AppException 4001; a blank reply
            // becomes status 3007 below.
            throw new AppException(4001);
        }

        GxRespData gxRespData = new GxRespData();

        // If parsing throws, the error is logged and AppException 4001 is thrown.
        try {
            if (StringUtils.isNotBlank(resultJson)){
                JSONObject jsonObject = JSON.parseObject(resultJson);
                Map<String, Object> respData = Maps.newHashMap();
                // The data node is forwarded unchanged as cxjg and is null when the reply lacks a
                // data key.
                respData.put("cxjg",jsonObject.get("data"));

                Map<String, Object> respHead = Maps.newHashMap();
                respHead.put("msg",jsonObject.getString("msg"));
                // Status goes through getString, so a numeric 200 becomes "200", matching the
                // string "3007" used for blank replies.
                respHead.put("status",jsonObject.getString("status"));

                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }else{
                Map<String, Object> respHead = Maps.newHashMap();
                Map<String, Object> respData = Maps.newHashMap();
                // A blank reply becomes status "3007" with its Constant message and an empty data
                // map, so the caller gets a response rather than an exception.
                respHead.put("msg",Constant.getMsg(3007));
                respHead.put("status",String.valueOf(3007));

                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            LOGGER.error("ZwCivilMarriageSingleServiceImpl.excute.Exception !{}",e);
            throw new AppException(4001);
        }

        LOGGER.info("调用婚姻登记信息核验（个人）接口结束，结束时间："+ System.currentTimeMillis());
        // Head and data are set on both normal branches before the response is returned as Object.
        return gxRespData;
    }
}
