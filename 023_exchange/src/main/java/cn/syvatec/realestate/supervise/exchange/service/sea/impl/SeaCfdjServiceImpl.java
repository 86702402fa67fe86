/*
 * Sends one lookup request to a remote endpoint chosen by the request's cxywlb value. It gets a
 * token through getToken and uses the two mappers to find the endpoint address and the field codes
 * for that category. It copies those fields from the first cxywcs entry, posts them with SSLClient
 * and wraps the reply in a GxRespData. Each stage turns its failures into its own AppException
 * code: 3014 while building parameters, 4001 for the call or reply parsing.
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

public class SeaCfdjServiceImpl extends SeaDefaultExcuteServiceImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(SeaCfdjServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        // Returns true whenever checkYwlbrc returns without throwing, so any rejection has to
        // surface as an exception from that call.
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用查封登记信息接口开始，开始时间：" + System.currentTimeMillis());

        LOGGER.info("获取token开始，开始时间：" + System.currentTimeMillis());
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间：" + System.currentTimeMillis());
        // Only whether a token was obtained is logged; the token value itself is masked.
        LOGGER.info("access_token：" + (StringUtils.isNotBlank(access_token) ? "******" : ""));

        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String)data.get("cxywlb");
        GxYwlb gxYwlb= gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        // Every double quote is stripped from the token, so a reply of "abc" with its quotes
        // becomes abc in the query string; with no category row, url stays an empty string.
        if (null!=gxYwlb) {
            url = gxYwlb.getYwlbdz() + "?token=" + StringUtils.replace(access_token, "\"","");
        }
        Map<String, Object> serviceParam = Maps.newHashMap();
        Map<String,String> head = Maps.newHashMap();

        try {
            // Only the first cxywcs entry is read; a missing cxywcs or an empty array throws here
            // and ends as AppException 3014.
            Map<String,Object> paramData = (Map<String, Object>) cxywcs.get(0);
            Map<String,Object> param = Maps.newHashMap();
            if (CollectionUtils.isNotEmpty(rcZdList)) {
                // Each configured field code becomes a key holding the entry's value, or null when
                // absent: codes a and b with entry {a:1, c:2} give {a:1, b:null}, and c is
                // dropped; an empty code list gives an empty map.
                for (GxRcZd gxrczd:rcZdList) {
                    param.put(gxrczd.getZddm(),paramData.get(gxrczd.getZddm()));
                }
            }
            serviceParam = param;
            LOGGER.info("---查封登记信息接口参数："+JSON.toJSONString(serviceParam));
        } catch (Exception e) {
            LOGGER.error("SeaCfdjServiceImpl.excute.IOException !{}",e);
            throw new AppException(3014, new Object[0]);
        }

        String resultJson;
        try {
            LOGGER.info("---查封登记信息接口开始，开始时间："+System.currentTimeMillis());
            // The head map is empty, so no extra headers are sent; an IOException here becomes
            // AppException 4001.
            resultJson = SSLClient.sendHttpRequest(url,serviceParam,head);
            LOGGER.info("---查封登记信息接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---查封登记信息接口结果resultJson:"+resultJson);
        }catch (IOException e) {
            LOGGER.error("SeaCfdjServiceImpl.excute.IOException !{}",e);
            throw new AppException(4001, new Object[0]);
        }

        GxRespData gxRespData = new GxRespData();
        try {
            if(StringUtils.isNotBlank(resultJson)) {
                // A non-blank reply must parse as a JSON object; a parse failure is caught below
                // and rethrown as 4001.
                Map<String,Object> respData = JSON.parseObject(resultJson);
                Map<String,Object> respHead = Maps.newHashMap();
                respHead.put("msg",Constant.getMsg("0000"));
                // The success status is the string "0000", while the blank-reply branch stores the
                // integer 3007, so readers of the head must accept both types.
                respHead.put("status","0000");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            } else {
                // A blank or null reply raises no exception; it yields status 3007 with an empty
                // data map.
                Map<String,Object> respHead = Maps.newHashMap();
                Map<String,Object> respData = Maps.newHashMap();
                respHead.put("msg",Constant.getMsg(3007));
                respHead.put("status",3007);
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        }catch (Exception e) {
            LOGGER.error("SeaCfdjServiceImpl.excute.IOException !{}",e);
            throw new AppException(4001, new Object[0]);
        }
        LOGGER.info("调用查封登记信息接口结束，结束时间："+System.currentTimeMillis());

        return gxRespData;
    }
}
