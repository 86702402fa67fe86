/*
 * Sends a place-name query, with request type MZ03, to the address stored for the request's
 * business category and returns the decrypted answer. The caller's head map is filled with the
 * configured id, token, MZ03 and the region code. The first query-parameter map is RSA-encrypted
 * with the token, and the reply's data string is decrypted with that same token. Encryption errors
 * become code 3014, and transport or decryption errors become 4001.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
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
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 民政部接口-地名信息查询接口
 */
public class CivilPlacenameQueryServiceImpl extends DefaultPoliceServiceImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(CivilPlacenameQueryServiceImpl.class);
    /**
     * These three settings are read from AppConfig when each instance is constructed, not on every
     * call.
     */
    private String id= AppConfig.getProperty("natural.other.id");
    private String token = AppConfig.getProperty("natural.other.token");
    private String connectTime = AppConfig.getProperty("natural.connect.tiem");
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;
    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("民政部接口-地名信息查询接口，开始时间：{}",new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");

        String cxywlb =(String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        //获取业务编号对应的地址
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        Map<String, Object> serviceParam = Maps.newHashMap();
        //获取试点地区组织机构信息对应的值
        Map<String, Object> serviceHeadParam = gxData.getHead();
        //根据加密地址对应的服务参数编码获取对应参数值
        Map<String, Object> serviceDataParam = (Map<String, Object>) cxywcs.get(0);
        //修改父节点id
        serviceHeadParam.put("id",id);
        //修改父节点token
        serviceHeadParam.put("token",token);
        // The head map from getHead() is written to directly, so these keys replace whatever the
        // caller had put under the same names.
        serviceHeadParam.put("requestType","MZ03");
        //修改字节点行政区划
        serviceHeadParam.put("xzqh",gxData.getXzqdm());
        serviceParam.put("head", serviceHeadParam);
        serviceParam.put("param",serviceDataParam);
        //日志中隐藏token
        Map<String, Object> logHeadParam = Maps.newHashMap(serviceHeadParam);
        // The masked copies are separate HashMaps. Hiding the token and replacing the head in the
        // log copy do not change serviceParam, which is what gets sent.
        logHeadParam.put("token", "******");
        Map<String, Object> logParam = Maps.newHashMap(serviceParam);
        logParam.put("head", logHeadParam);
        //加密
        try{
            LOGGER.info("民政部接口-地名信息查询接口-调用部里接口参数（加密前）：{}",JSONObject.toJSONString(logParam));
                // Only the param section is encrypted. The ciphertext is copied into logParam so
                // the post-encryption log line matches what is sent.
                serviceParam.put("param",RSAUtils.encodeByPublic(JSONObject.toJSONString(serviceDataParam),token));
            logParam.put("param", serviceParam.get("param"));
        }catch (Exception e){
            throw new AppException(3014);
        }
        String resultJson = "{}";
        //调用对应地址的接口
        LOGGER.info("民政部接口-地名信息查询接口-调用部里接口开始执行，开始时间：{}",new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        LOGGER.info("公安部接口-身份核查服务接口-调用部里接口地址：{}",url);
        LOGGER.info("民政部接口-地名信息查询接口-调用部里接口参数（加密后）：{}",JSONObject.toJSONString(logParam));
        try{
            // The timeout setting is handed to the helper as a string, and an IOException here
            // surfaces as code 4001.
            resultJson = HttpClientUtils.sendHttpClientLimitTimeJson(connectTime, url, serviceParam);
        }catch (IOException e){
            throw new AppException(4001);
        }
        LOGGER.info("民政部接口-地名信息查询接口-调用部里接口结束执行，结束时间：{}，返回结果：{}",new DateTime().toString("yyyy-MM-dd HH:mm:ss"),resultJson);
        // The answer must parse as JSON. The head is returned unchanged, and is null if the answer
        // has none; a blank data field skips decryption.
        JSONObject resJsonObj = JSON.parseObject(resultJson);
        //响应到前置的数据
        GxRespData gxRespData = new GxRespData();
        //取出相应的head
        Map<String,Object> respHead = resJsonObj.getJSONObject("head");
        Map<String,Object> respData = null;
        //判断返回数据是否为空
        if(StringUtils.isBlank(resJsonObj.getString("data"))){
            respData = Maps.newHashMap();
        }else {
            try {
                //解密返回结果
                respData = JSON.parseObject(RSAUtils.decodeByPublic(resJsonObj.getString("data"),token));
            }catch (Exception e){
                throw new AppException(4001);
            }
        }
        // A decrypted payload that parses to null or to an empty object still yields an empty map,
        // so callers always receive a data map.
        if(MapUtils.isEmpty(respData)){
            respData = Maps.newHashMap();
        }
        gxRespData.setHead(respHead);
        gxRespData.setData(respData);
        LOGGER.info("民政部接口-地名信息查询接口，结束时间：{}",new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        return  gxRespData;
    }
    @Override
    public boolean checkInfos(GxReqData gxReqData){
        checkRuleService.checkYwlbrc(gxReqData);
        return  true;
    }
}
