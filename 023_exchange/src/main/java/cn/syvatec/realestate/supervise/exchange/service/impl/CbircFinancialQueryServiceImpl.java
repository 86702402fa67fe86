/*
 * Forwards a query from a GxReqData to a remote HTTP endpoint and turns the reply into a
 * GxRespData. excute looks up the endpoint address by the request's cxywlb and fills the request
 * head from AppConfig properties. It then encodes the first cxywcs entry with RSAUtils, keyed by
 * the natural.other.token property, posts head and encoded param, and decodes the reply's data
 * with the same property. checkInfos hands request validation to checkYwlbrc of
 * CheckRuleServiceImpl.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 银保监会-金融许可证查询接口实现类
 */
public class CbircFinancialQueryServiceImpl extends DefaultPoliceServiceImpl{
    private static final Logger LOGGER = LoggerFactory.getLogger(CbircFinancialQueryServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用银保监会-金融许可证查询接口开始，开始时间："+System.currentTimeMillis());
        // url stays empty when no GxYwlb matches cxywlb, and the HTTP call below is still made
        // with that empty address.
        String url = "";
        Map<String,Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");

        //获取业务类别对应的接口地址
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        String resultJson;

        // 封装业务参数
        Map<String,Object> serviceParam = Maps.newHashMap();
        // The id, token, xzqh and requestType entries are written into the map returned by
        // getHead(), and that same map object is sent as "head".
        Map<String, Object> head = gxData.getHead();
        head.put("id", AppConfig.getProperty("natural.other.id"));
        head.put("token", AppConfig.getProperty("natural.other.token"));
        head.put("xzqh", gxData.getXzqdm());
        head.put("requestType", "YB01");
        serviceParam.put("head",head);

        try {
            // Only the first cxywcs entry is sent, as its toString() text. An absent or empty
            // cxywcs, or any failure while encoding, ends here with error 3014.
            Map<String,Object> paramData = (Map<String,Object>)cxywcs.get(0);
            String paramEncrypt = RSAUtils.encodeByPublic(paramData.toString(), AppConfig.getProperty("natural.other.token"));
            serviceParam.put("param",paramEncrypt);
        } catch (Exception e) {
            LOGGER.error("CbircFinancialQueryServiceImpl.excute.IOException !{}",e);
            throw new AppException(3014);
        }
        try {
            LOGGER.info("---银保监会-金融许可证查询接口开始，开始时间："+System.currentTimeMillis());
            // The time limit is the natural.connect.tiem property passed through as given. Only
            // IOException is turned into error 4001; runtime exceptions from the call propagate
            // unchanged.
            resultJson = HttpClientUtils.sendHttpClientLimitTimeJson(AppConfig.getProperty("natural.connect.tiem"),url,serviceParam);

            LOGGER.info("---银保监会-金融许可证查询接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---银保监会-金融许可证查询结果resultJson:"+resultJson);
        } catch (IOException e) {
            LOGGER.error("CbircFinancialQueryServiceImpl.excute.IOException !{}",e);
            throw new AppException(4001);
        }

        // 查询结果
        GxRespData gxRespData = new GxRespData();
        try {
            if(StringUtils.isNotBlank(resultJson)){
                JSONObject jsonObject = JSON.parseObject(resultJson);
                Map<String, Object> respHead = jsonObject.getJSONObject("head");
                String dataJson = jsonObject.getString("data");
                String dataStr = null;
                try {
                    // If decoding non-blank data fails, the call ends with error 4001 instead of
                    // returning empty data. Blank data leaves dataStr null.
                    dataStr = RSAUtils.decodeByPublic(dataJson,AppConfig.getProperty("natural.other.token"));
                } catch (Exception e) {
                    if (StringUtils.isNotBlank(dataJson)) {
                        LOGGER.error("CbircFinancialQueryServiceImpl.excute.decodeByPublic Exception !{}",e);
                        throw new AppException(4001);
                    }
                }
                // When dataStr is null, whatever is set as data here is replaced by an empty map
                // after this block.
                Map<String, Object> respData = JSONObject.parseObject(dataStr);
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }else{
                // A blank reply yields a head holding only the message for 3007 and an empty data
                // map.
                Map<String, Object> respHead = Maps.newHashMap();
                Map<String, Object> respData = Maps.newHashMap();
                respHead.put("msg", Constant.getMsg(3007));
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (AppException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        LOGGER.info("调用银保监会-金融许可证查询接口:{}", JSONObject.toJSONString(gxRespData));
        // The reply is parsed again so that a blank reply or a blank "data" field always ends with
        // an empty map as data. Example: a reply whose data is "" keeps its head and returns data
        // {}.
        if(StringUtils.isBlank(resultJson) || StringUtils.isBlank(JSON.parseObject(resultJson).getString("data"))){
            gxRespData.setData(Maps.newHashMap());
        }
        LOGGER.info("调用银保监会-金融许可证查询接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }

    /**
     * Returns true only when checkYwlbrc passes; a missing cxywcs or a missing required field ends
     * with AppException 1001 instead of false.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
}
