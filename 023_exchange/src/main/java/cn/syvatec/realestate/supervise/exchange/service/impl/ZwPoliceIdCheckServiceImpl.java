/*
 * Sends an identity check request to a remote HTTPS endpoint and wraps the JSON reply. excute gets
 * a bearer token from the inherited getToken. It then resolves the endpoint address from the
 * business category cxywlb through GxYwlbMapper and posts cxywcs unchanged as datalist. The
 * reply's msg and status go into the response head, and its data field goes under cxjg. checkInfos
 * only delegates validation to CheckRuleServiceImpl.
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
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ZwPoliceIdCheckServiceImpl extends DefaultBigDataPlatformServiceImpl {

    /**
     * Created per instance from getClass, so a subclass logs under its own name.
     */
    private Logger LOGGER = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;
    /**
     * Validation is left to the shared rule service; if the check passes, the result is always
     * true.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        this.checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用公安部-人口库身份核查接口开始，开始时间："+System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
        // The token is fetched before the request data is read, so a failure in getToken stops the
        // call before any lookup.
        String access_token = getToken();
        LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());
        // the token itself is not written to the log
        LOGGER.info("access_token："+(StringUtils.isBlank(access_token) ? access_token : "******"));
        // Stays empty when no category row matches; the request is still sent with this value.
        String url = "";
        Map<String, Object> data = gxData.getData();
        // A non-array cxywcs fails this cast before any request, while a missing key leaves
        // datalist null.
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        if(null != gxYwlb){
            url = gxYwlb.getYwlbdz();
        }
        Map<String,Object> serviceParam = Maps.newHashMap();
        serviceParam.put("datalist",cxywcs);
        LOGGER.info("---公安部-人口库身份核查接口参数："+serviceParam.toString());
        Map<String,String> head = Maps.newHashMap();
        // Only the Authorization and secret headers are sent; there is no bmd header as in the
        // base information query.
        head.put("Authorization","Bearer "+access_token);
        head.put("secret", AppConfig.getProperty("zw.secret"));
        LOGGER.info("---公安部-人口库身份核查接口请求头："+head.keySet().toString());
        String resultJson;
        try {
            LOGGER.info("---公安部-人口库身份核查接口开始，开始时间："+System.currentTimeMillis());
            // Transport IOExceptions become AppException 4001, and there is no retry.
            resultJson = SSLClient.sendHttpRequest(url, serviceParam,head);
            LOGGER.info("---公安部-人口库身份核查接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---公安部-人口库身份核查接口结果resultJson:"+resultJson);
        } catch (IOException e) {
            LOGGER.error("ZwPoliceIdCheckServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001, new Object[0]);
        }
        GxRespData gxRespData = new GxRespData();
        try {
            // A blank body yields status 3007 with its configured message and an empty data map
            // instead of an exception.
            if(StringUtils.isNotBlank(resultJson)){
                JSONObject jsonObject = JSON.parseObject(resultJson);
                Map<String,Object> respData = Maps.newHashMap();
                respData.put("cxjg",jsonObject.get("data"));
                Map<String,Object> respHead = Maps.newHashMap();
                respHead.put("msg",jsonObject.getString("msg"));
                respHead.put("status",jsonObject.getString("status"));
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }else{
                Map<String,Object> respHead = Maps.newHashMap();
                Map<String,Object> respData = Maps.newHashMap();
                respHead.put("msg", Constant.getMsg(3007));
                respHead.put("status", "3007");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            LOGGER.error("ZwPoliceIdCheckServiceImpl.excute.Exception !{}", e);
            throw new AppException(4001, new Object[0]);
        }
        LOGGER.info("调用公安部-人口库身份核查接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }

}
