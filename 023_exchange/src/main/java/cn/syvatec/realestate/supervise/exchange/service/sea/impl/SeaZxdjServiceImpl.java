/*
 * Sends a cancellation-registration request to a remote endpoint and wraps the reply for the
 * caller. checkInfos only delegates validation to checkRuleService.checkYwlbrc. excute gets a
 * token, then uses the request's cxywlb to look up the endpoint address (GxYwlb) and the list of
 * allowed field codes (GxRcZd). It copies only those fields from the first cxywcs entry, posts
 * them through SSLClient, and turns the raw reply into a GxRespData. Failures while building,
 * sending or parsing are logged and rethrown as AppException with a numeric code.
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
 * @Description: 注销登记信息推送
 */
public class SeaZxdjServiceImpl extends SeaDefaultExcuteServiceImpl{

    private static final Logger LOGGER = LoggerFactory.getLogger(SeaZxdjServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        // Returns true whenever checkYwlbrc returns normally, so any rejection can only surface as
        // an exception from that call.
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {

        LOGGER.info("调用注销登记信息接口开始，开始时间："+ System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间："+ System.currentTimeMillis());
        // getToken is inherited from SeaDefaultExcuteServiceImpl, and the token is fetched on
        // every call before any lookup is done.
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间："+ System.currentTimeMillis());

        // The url stays empty when no GxYwlb row matches cxywlb, and the request is still sent to
        // that empty address.
        String url = "" ;
        Map<String,Object> data = gxData.getData();
        JSONArray  cxywcs = (JSONArray)data.get("cxywcs");
        String cxywlb = (String)data.get("cxywlb");
        GxYwlb gxYwlb  =  gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);

        if(null != gxYwlb){
            // Double quotes are stripped from the token before it is appended, so a token of "abc"
            // in quotes yields an address ending in ?token=abc.
            url = gxYwlb.getYwlbdz() + "?token=" + StringUtils.replace(access_token,"\"","") ;
        }

        Map<String,Object> serviceParam =  Maps.newHashMap();

        Map<String, String> head = Maps.newHashMap();

        try {

            // Only the first cxywcs element is used. A null or empty array, or an element that is
            // not a map, throws here and is turned into AppException 3014.
            Map<String,Object>  paramData = (Map<String,Object>) cxywcs.get(0);
            Map<String,Object>  param = Maps.newHashMap();
            // Keeps only the field codes configured for this business type. For codes [a, b] and
            // entry {a:1, c:3}, the result is {a:1, b:null}. With no configured codes the body is
            // empty.
            if(CollectionUtils.isNotEmpty(rcZdList)){
                for(GxRcZd gxrczd : rcZdList){
                    param.put(gxrczd.getZddm(),paramData.get(gxrczd.getZddm()));
                }
            }
            serviceParam = param;
            LOGGER.info("---注销登记信息接口参数："+ JSON.toJSONString(serviceParam));
        }
        catch (Exception e){
            LOGGER.error("SeaZxdjServiceImpl.excute.IOException !{}",e);
            throw new AppException(3014);
        }

        String resultJson = "" ;
        try {
            LOGGER.info("---注销登记信息接口开始，开始时间："+ System.currentTimeMillis());
            // The header map is always empty here. Only an IOException is mapped to code 4001;
            // other runtime exceptions propagate unchanged.
            resultJson = SSLClient.sendHttpRequest(url, serviceParam,head);
            LOGGER.info("---注销登记信息接口结束，结束时间："+ System.currentTimeMillis());
            LOGGER.info("---注销登记信息接口结果resultJson:"+ resultJson);
        } catch (IOException e) {
             LOGGER.error("SeaZxdjServiceImpl.excute.IOException !{}",e);
             throw new AppException(4001);
        }

        GxRespData gxRespData = new GxRespData();

        try{
            // A non-blank reply that parses counts as status "0000" whatever it contains. A blank
            // reply still returns normally, with status 3007 and empty data.
            if(StringUtils.isNotBlank(resultJson)){
                // Any JSON object counts as success regardless of its content. A parse failure is
                // caught below and mapped to 4001.
                Map<String, Object> respData = JSON.parseObject(resultJson);

                Map<String, Object> respHead = Maps.newHashMap();
                respHead.put("msg", Constant.getMsg("0000"));
                // Success stores status as the string "0000", while the blank-reply branch stores
                // the integer 3007. Callers reading status see two different types.
                respHead.put("status", "0000");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }else {
                Map<String, Object> respHead = Maps.newHashMap();
                Map<String, Object> respData = Maps.newHashMap();
                respHead.put("msg", Constant.getMsg(3007));
                respHead.put("status", 3007);
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        }catch (Exception e){
            LOGGER.error("SeaZxdjServiceImpl.excute.IOException !{}",e);
            throw new AppException(4001);
        }

        LOGGER.info("调用注销登记信息接口结束，结束时间："+ System.currentTimeMillis());
        return gxRespData;
    }
}
