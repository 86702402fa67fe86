/*
 * Queries a remote civil-affairs service for social organization credit code data and wraps the
 * reply as GxRespData. excute looks up the endpoint address through GxYwlbMapper using the
 * request's cxywlb. It sends the first cxywcs entry as the parameter, encoded with RSAUtils using
 * the configured token, under a head that carries the configured id, token, request type and
 * region code. The call goes out through HttpClientUtils with a configured time limit. The reply's
 * data is decoded with the same token. checkInfos only runs checkRuleService.checkYwlbrc.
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

public class CivilSocialQueryServiceImpl extends DefaultPoliceServiceImpl{
    private static final Logger LOGGER = LoggerFactory.getLogger(CivilSocialQueryServiceImpl.class);

    /**
     * id and token are read from AppConfig once, when the instance is built. The token is both
     * sent in the head and passed to RSAUtils for encoding the request and decoding the reply, so
     * one configured value serves all three uses.
     */
    private String id = AppConfig.getProperty("natural.other.id");

    private String token = AppConfig.getProperty("natural.other.token");

    /**
     * Passed unchanged as the first argument of sendHttpClientLimitTimeJson.
     */
    private String connectTime = AppConfig.getProperty("natural.connect.tiem");
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public Object excute(GxReqData gxData) {
        //记录调用部里接口日志
        LOGGER.info("民政部接口-社会组织统一社会信息代码信息查询服务接口，开始时间：{}",new DateTime().toString("yyyy-MM-dd HH:mm:ss"));

        // If no GxYwlb row matches cxywlb, url stays empty and is still passed to the HTTP call.
        String url="";
        // 请求data
        Map<String, Object> data = gxData.getData();
        // cxywcs must be a non-empty JSONArray. A missing, null or empty value fails when its
        // first element is taken below.
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        if(null!=gxYwlb){
            url = gxYwlb.getYwlbdz();
        }
        //1. 构建请求报文
        Map<String,Object> serviceParam = Maps.newHashMap();
        // id, token, requestType and xzqh are put into the map returned by gxData.getHead(), which
        // then becomes the outgoing head.
        Map<String, Object> serviceHeadParam = gxData.getHead();
        Map<String, Object> serviceDataParam = (Map<String, Object>) cxywcs.get(0);


        serviceHeadParam.put("id", id);//id
        serviceHeadParam.put("token", token);//token
        // The request type is fixed to MZ02 for this query.
        serviceHeadParam.put("requestType", "MZ02");
        serviceHeadParam.put("xzqh", gxData.getXzqdm());
        // param 转化格式
        serviceParam.put("head",serviceHeadParam);
        // The plain parameter map is stored first and then replaced by its encoded string. If
        // encoding fails, AppException 3014 is thrown and nothing is sent.
        serviceParam.put("param",serviceDataParam);


        try {
            // 日志只记录业务参数，不记录head中的token
            LOGGER.info("民政部接口-社会组织统一社会信息代码信息查询服务接口-调用部里接口参数（加密前）：{}", JSONObject.toJSONString(serviceDataParam));
            serviceParam.put("param", RSAUtils.encodeByPublic(JSONObject.toJSONString(serviceDataParam),token));
        } catch (Exception e) {
            //token有误
            throw new AppException(3014, new Object[0]);
        }

        // Starts as an empty JSON object, but it is always overwritten by the HTTP result or left
        // behind by the 3014 exception.
        String resultJson = "{}";
        LOGGER.info("民政部接口-社会组织统一社会信息代码信息查询服务接口-调用部里接口开始执行，开始时间：{}",new DateTime().toString("yyyy-MM-dd HH:mm:ss"));

        LOGGER.info("公安部接口-身份核查服务接口-调用部里接口地址：{}",url);
        LOGGER.info("民政部接口-社会组织统一社会信息代码信息查询服务接口-调用部里接口参数（加密后）：{}",JSONObject.toJSONString(serviceParam.get("param")));
        //3. 执行接口，返回数据
        try {
            // An IOException from the call is reported with the same 3014 code as an encoding
            // failure.
            resultJson = HttpClientUtils.sendHttpClientLimitTimeJson(connectTime,url,serviceParam);
        } catch (IOException e) {
            throw new AppException(3014, new Object[0]);
        }
        LOGGER.info("民政部接口-社会组织统一社会信息代码信息查询服务接口-调用部里接口结束执行，结束时间：{}，返回结果：{}",new DateTime().toString("yyyy-MM-dd HH:mm:ss"),resultJson);
        //构建返回报文
        JSONObject resJsonObj = JSON.parseObject(resultJson);
        GxRespData gxRespData = new GxRespData();
        // respHead is whatever the reply holds under head, and can be null if the reply has none.
        Map<String, Object> respHead = resJsonObj.getJSONObject("head");
        Map<String, Object> respData = null;
        // A blank data field yields an empty map without decoding. Otherwise the text is decoded
        // with the token and parsed, and any failure there becomes AppException 4001.
        if (StringUtils.isBlank(resJsonObj.getString("data"))) {
            respData = Maps.newHashMap();
        } else {
            try {
                respData = JSON.parseObject(RSAUtils.decodeByPublic(resJsonObj.getString("data"),token));
            } catch (Exception e) {
                throw new AppException(4001, new Object[0]);
            }
        }
        // If the decoded JSON was an empty object, or the parse returned null, the result is
        // replaced with an empty map, so the response data is never null.
        if (MapUtils.isEmpty(respData)) {
            respData = Maps.newHashMap();
        }
        gxRespData.setHead(respHead);
        gxRespData.setData(respData);
        LOGGER.info("民政部接口-社会组织统一社会信息代码信息查询服务接口，结束时间：{}",new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        return gxRespData;
    }

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        // The method returns true whatever checkYwlbrc returns.
        checkRuleService.checkYwlbrc(gxReqData);//超入参
        return true;
    }
}
