/*
 * Queries sea- and island-use coordinates from a remote service and wraps the answer in a
 * GxRespData. The flow is token first, then configuration, then the call. getToken supplies the
 * token, and cxywlb selects both the service address in GxYwlb and the field whitelist in GxRczd.
 * The first parameter object in cxywcs is reduced to the whitelisted keys and posted through
 * SSLClient. The reply text becomes the response data under status "0000", or an empty map under
 * status 3007 when the reply is blank. Errors are rethrown as AppException 3014 (bad parameters)
 * or 4001 (call or parse failure).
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
 * 用海用岛坐标接口
 */
public class SeaYhydzbServiceImpl extends SeaDefaultExcuteServiceImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(SeaYhydzbServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    /**
     * The return value is fixed at true. Whether the request proceeds depends only on whether
     * checkRuleService.checkYwlbrc throws.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用用海用岛坐标接口开始，开始时间："+System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());
        // Left as "" if getGxYwlbByYwlb finds nothing for cxywlb. The request is then attempted
        // against that empty address rather than rejected here.
        String url="";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        // Each GxRcZd's zddm is a parameter name that is allowed through to the remote call.
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        if(null != gxYwlb){
            // Quotes around the token are removed before it is appended as the token query
            // parameter.
            url = gxYwlb.getYwlbdz()+"?token="+StringUtils.replace(access_token,"\"","");
        }

        Map<String, Object> serviceParam = Maps.newHashMap();
        Map<String, String> head = Maps.newHashMap();
        try {
            // Later elements of cxywcs are ignored. A missing array, an empty array or a non-map
            // first element raises an exception that becomes code 3014.
            Map<String, Object> paramData=(Map<String, Object>) cxywcs.get(0);
            Map<String, Object> param = Maps.newHashMap();
            // With no configured fields, an empty parameter map is sent.
            if(CollectionUtils.isNotEmpty(rcZdList)){
                for(GxRcZd gxrczd : rcZdList){
                    // The outgoing map holds exactly the configured keys. With fields [x, y] and
                    // input {x:5, z:9}, the result is {x:5, y:null}.
                    param.put(gxrczd.getZddm(),paramData.get(gxrczd.getZddm()));
                }
            }
            serviceParam=param;
            LOGGER.info("---用海用岛坐标接口参数："+JSON.toJSONString(serviceParam));
        } catch (Exception e) {
            LOGGER.error("SeaYhydzbServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014);

        }
        String resultJson;
        try {
            LOGGER.info("---用海用岛坐标接口开始，开始时间："+System.currentTimeMillis());
            // No custom headers are supplied. An IOException here is the only failure mapped to
            // 4001 in this block.
            resultJson = SSLClient.sendHttpRequest(url, serviceParam, head);
            LOGGER.info("---用海用岛坐标接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---用海用岛坐标接口结果resultJson:"+resultJson);
        } catch (IOException e) {
            LOGGER.error("SeaYhydzbServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001);
        }
        GxRespData gxRespData = new GxRespData();
        try {
            // null, empty and whitespace-only replies all take the 3007 branch.
            if(StringUtils.isNotBlank(resultJson)){
                // Text that fastjson cannot parse as a JSON object throws and is reported as 4001
                // by the catch below.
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
                // Unlike the string "0000" used on success, this status is an Integer.
                respHead.put("status",3007);
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            LOGGER.error("SeaYhydzbServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001);
        }
        LOGGER.info("调用用海用岛坐标接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }
}
