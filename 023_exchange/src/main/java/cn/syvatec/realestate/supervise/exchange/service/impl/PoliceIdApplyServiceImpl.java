/*
 * Sends a police query application through WebServiceUtil.sendRequest with operation cxJmXxSq and
 * wraps the reply as GxRespData. excute looks up the endpoint address and the required input
 * fields for the request's business category cxywlb. It takes the first cxywcs object as the
 * source of values and sends one request per field, with that field's value as in0. Only the
 * reply's code and msg reach the caller, because cxjg is always an empty list. checkInfos leaves
 * input validation to CheckRuleServiceImpl.checkYwlbrc.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxRczdMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.WebServiceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PoliceIdApplyServiceImpl extends DefaultPoliceServiceImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(PoliceIdApplyServiceImpl.class);
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private GxRczdMapper gxRczdMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;


    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用公安部门查询申请接口开始，开始时间：" + System.currentTimeMillis());
        // Stays empty when no GxYwlb matches cxywlb; requests are then still sent with this empty
        // address.
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }

        // Assumes cxywcs is a non-empty JSONArray whose first element is a map; any later elements
        // are ignored.
        Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
        Map<String, String> serviceParam = Maps.newHashMap();
        String resultJson="";
        GxRespData gxRespData = new GxRespData();
        // With no configured input fields, no request is made, resultJson stays blank and the 3007
        // branch below answers.
        if (CollectionUtils.isNotEmpty(rcZdList)) {
            for (GxRcZd gxrczd : rcZdList) {
                // Every configured field must be present and non-blank in paramData, or
                // AppException(3014) aborts the call, even after earlier fields were already sent.
                // Each match reuses the in0 key and overwrites resultJson, so with fields A and B
                // two requests go out and only B's reply is kept.
                if (null != paramData.get(gxrczd.getZddm()) && StringUtils.isNotBlank(paramData.get(gxrczd.getZddm()).toString())) {
                    serviceParam.put("in0", paramData.get(gxrczd.getZddm()).toString());
                        LOGGER.info("调用公安部门查询申请接口开始执 行，开始时间："+System.currentTimeMillis());
                        resultJson = WebServiceUtil.sendRequest(url, "http://service.wsdl.bdcServices.ws.com", "cxJmXxSq",
                                serviceParam);
                    LOGGER.info("调用公安部门查询申请接口结束执行，结束时间：{}，公安返回结果：{}",System.currentTimeMillis(),resultJson);
                } else {
                    throw new AppException(3014);
                }
            }
        }
        if(StringUtils.isNotBlank(resultJson)){
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            JSONObject jsonObject  =JSON.parseObject(resultJson);
            // Here code and msg are read from the top level of the reply and copied into the
            // response head as they are.
            String code = (String) jsonObject.get("code");
            String msg = (String) jsonObject.get("msg");
            respHead.put("code", code);
            respHead.put("msg", msg);
            gxRespData.setHead(respHead);
            respData.put("cxjg", Lists.newArrayList());
            gxRespData.setData(respData);
        }else {
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            // When the reply is blank, the head gets the integer 3007 and its text from Constant,
            // and data still holds an empty cxjg list, so callers see the same shape.
            respHead.put("code", 3007);
            respHead.put("msg",Constant.getMsg(3007));
            respData.put("cxjg", Lists.newArrayList());
            gxRespData.setHead(respHead);
            gxRespData.setData(respData);
        }
        return gxRespData;
    }

    /**
     * Returns true whenever checkYwlbrc returns normally; this method has no path that returns
     * false.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        //校验入参
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

}
