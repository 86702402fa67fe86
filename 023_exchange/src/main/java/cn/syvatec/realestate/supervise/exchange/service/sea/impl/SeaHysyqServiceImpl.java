/*
 * Answers a query by calling a remote service through SSLClient and wrapping its JSON reply in a
 * GxRespData. excute gets a token from the inherited getToken() and looks up the record for the
 * request's cxywlb to build the target URL. It then copies into a parameter map only the field
 * codes listed by the GxRcZd rows for that cxywlb, taking their values from the first element of
 * cxywcs. A non-blank reply is parsed as a JSON object and becomes the response data with status
 * "0000", and a blank reply gives status 3007 with empty data. Errors while building parameters
 * raise AppException 3014, and errors during the call or parsing raise 4001.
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
 * 海域使用权信息获取接口
 */
public class SeaHysyqServiceImpl extends SeaDefaultExcuteServiceImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(SeaHysyqServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;


    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }


    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用海域使用权信息接口开始，开始时间：" + System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
        String access_token=  getToken();
        LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());
        String url ="";
        Map<String,Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray)data.get("cxywcs");
        String cxywlb = (String)data.get("cxywlb");
        //获取业务类别信息
        GxYwlb gxYwlb =gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        //获取入参
        List<GxRcZd> rcZdList =gxRczdMapper.getRczdsByYwlb(cxywlb);

        // If no record matches cxywlb, url stays the empty string it was initialised with; double
        // quotes are stripped from the token, so a token read as "abc" with quotes becomes
        // ?token=abc.
        if(null!=gxYwlb){
            //数据打包
            url = gxYwlb.getYwlbdz()+"?token="+ StringUtils.replace(access_token,"\"","");
        }
        Map<String,Object> serviceParam = Maps.newHashMap();
        // head is passed to the request empty; no headers are added anywhere in this method.
        Map<String,String> head = Maps.newHashMap();
        try {
            // Only the first element of cxywcs is read; a null or empty cxywcs, or a first element
            // that is not a map, throws inside this try and is reported as AppException 3014.
            Map<String,Object> paramData = (Map<String,Object>) cxywcs.get(0);
            Map<String,Object> param =Maps.newHashMap();
            //数据打包
            if(CollectionUtils.isNotEmpty(rcZdList)){
                for(GxRcZd gxrczd:rcZdList){
                    //获取前端当前字段的值
                    param.put(gxrczd.getZddm(),paramData.get(gxrczd.getZddm()));
                }
            }

            serviceParam =param;
            LOGGER.info("---海域使用权信息接口参数："+ JSON.toJSONString(serviceParam));
        } catch (Exception e) {
            LOGGER.error("SeaHysyqServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014, new Object[0]);
        }

        String resultJson = null;
        try {
            LOGGER.info("---海域使用权信息接口开始，开始时间："+System.currentTimeMillis());
            resultJson = SSLClient.sendHttpRequest(url,serviceParam,head);
            LOGGER.info("---海域使用权信息接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---海域使用权信息接口结果resultJson:"+resultJson);


        } catch (IOException e) {
            LOGGER.error("SeaHysyqServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001, new Object[0]);
        }
        //数据组装前端要求的的响应格式
        GxRespData gxRespData = new GxRespData();
        try {
            if(StringUtils.isNotBlank(resultJson)){

                // parseObject needs the reply to be a JSON object; a JSON array or malformed text
                // throws and is turned into AppException 4001 by the catch below.
                Map<String,Object> respData= JSON.parseObject(resultJson);
                Map<String,Object> respHead = Maps.newHashMap();
                respHead.put("msg", cn.syvatec.realestate.supervise.common.Constant.getMsg("0000"));
                // status is the string "0000" in this branch but the integer 3007 in the blank
                // branch, so a caller reading it sees different types.
                respHead.put("status", "0000");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);

            }else{
                Map<String,Object> respHead = Maps.newHashMap();
                Map<String,Object> respData =Maps.newHashMap();
                respHead.put("msg", Constant.getMsg(3007));
                respHead.put("status", 3007);
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        }catch (Exception e){
            LOGGER.error("SeaHysyqServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001, new Object[0]);
        }
        LOGGER.info("调用海域使用权信息接口结束，结束时间："+System.currentTimeMillis());
        return  gxRespData;
    }
}
