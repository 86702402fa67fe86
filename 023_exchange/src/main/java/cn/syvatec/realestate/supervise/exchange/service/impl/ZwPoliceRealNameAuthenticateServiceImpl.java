/*
 * Sends a real-name authentication request that is assembled from configured field mappings.
 * excute looks up both the endpoint URL and the list of input field codes for the cxywlb category.
 * It copies only those codes from the first element of cxywcs into a "required" map, adds a
 * configured "cnt", and adds a "validate" object parsed from configuration. For a non-blank reply,
 * the reply's data object is returned with its executionTime and periodTime keys removed. Building
 * the request can fail with AppException 3014, transport or parse errors give 4001, and a blank
 * reply gives code 3007.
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
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description 公安厅实名认证
 */
public class ZwPoliceRealNameAuthenticateServiceImpl extends DefaultBigDataPlatformServiceImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(ZwPoliceRealNameAuthenticateServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("公安厅实名认证服务接口开始，开始时间："+System.currentTimeMillis());
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");

        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        // The field codes for the category decide which keys of the caller's parameters are
        // forwarded; they are read on every call.
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        Map<String, Object> serviceParam = Maps.newHashMap();
        Map<String, String> head = Maps.newHashMap();
        // Only the header names are logged below, so the token value does not reach the log.
        head.put("token", AppConfig.getProperty("zw.police.real.name.authenticate.token"));
        LOGGER.info("---公安厅实名认证服务接口请求头："+head.keySet().toString());
        try {
            // Only the first element of cxywcs is used and any further elements are ignored; a
            // null or empty array throws here and is turned into 3014.
            Map<String,Object> paramData = (Map) cxywcs.get(0);
            Map<String,Object> param = Maps.newHashMap();
            // With no configured field codes, "required" holds only "cnt".
            if (CollectionUtils.isNotEmpty(rcZdList)) {
                for (GxRcZd gxrczd : rcZdList){
                    // A code missing from the caller's data is still sent, with a null value; for
                    // example, codes [a, b] with data {a:1, c:2} give {a:1, b:null}.
                    param.put(gxrczd.getZddm(), paramData.get(gxrczd.getZddm()));
                }
            }
            // Put after the loop, so this value overrides a configured field code that is also
            // named "cnt".
            param.put("cnt", AppConfig.getProperty("zw.police.real.name.authenticate.cnt"));
            serviceParam.put("required", param);
            // The validate block comes entirely from configuration; if that text is not valid
            // JSON, the parse throws and the request fails with 3014.
            serviceParam.put("validate", JSON.parseObject(AppConfig.getProperty("zw.police.real.name.validate")));
            LOGGER.info("---公安厅实名认证服务接口参数："+JSON.toJSONString(serviceParam));
        } catch (Exception e) {
            LOGGER.error("ZwPoliceRealNameAuthenticateServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014, new Object[]{});
        }

        String resultJson;
        try {
            LOGGER.info("---调用公安厅实名认证服务接口开始，开始时间："+System.currentTimeMillis());
            resultJson = HttpClientUtil.sendHttpClient(url, serviceParam,head);
            LOGGER.info("---调用公安厅实名认证服务接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---公安厅实名认证服务接口结果resultJson:"+resultJson);
        } catch (IOException e) {
            LOGGER.error("ZwPoliceRealNameAuthenticateServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001, new Object[]{});
        }
        GxRespData gxRespData = new GxRespData();
        try {
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            if (StringUtils.isNotBlank(resultJson)) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject != null) {
                    // The data field is read as a string and parsed again, so the removals below
                    // work on a separate JSONObject.
                    JSONObject dataJsonObject = JSON.parseObject(jsonObject.getString("data"));
                    if (dataJsonObject != null) {
                        // The two timing keys are stripped so they are not passed on to the
                        // caller.
                        if (dataJsonObject.containsKey("executionTime")) {
                            dataJsonObject.remove("executionTime");
                        }
                        if (dataJsonObject.containsKey("periodTime")) {
                            dataJsonObject.remove("periodTime");
                        }
                    }
                    // Replaces the empty default map even when the parsed data is null.
                    respData = dataJsonObject;
                }
                respHead.put("msg", jsonObject.getString("message"));
                // The code is fixed at "0000" for any non-blank reply; only the message text comes
                // from the remote "message" field.
                respHead.put("code", "0000");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            } else {
                respHead.put("msg", Constant.getMsg(3007));
                // A blank reply keeps the empty respData map and reports code 3007 with its
                // message from Constant.
                respHead.put("code", "3007");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            LOGGER.error("ZwPoliceRealNameAuthenticateServiceImpl.excute.Exception !{}", e);
            // A reply that is not valid JSON fails here and is reported as 4001.
            throw new AppException(4001, new Object[]{});
        }

        LOGGER.info("公安厅实人认证服务接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        //校验业务类别入参
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
}
