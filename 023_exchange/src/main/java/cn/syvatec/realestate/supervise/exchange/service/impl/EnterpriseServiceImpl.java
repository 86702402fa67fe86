/*
 * Handles enterprise lookups by forwarding the first query-parameter map to a remote HTTP endpoint
 * and reshaping its JSON reply. The cxywlb value selects both the endpoint URL and the list of
 * fields checked for blanks. The request carries headers read from AppConfig. The reply becomes a
 * GxRespData whose data map holds cxjg as an array. A reply carrying a non-blank message is
 * instead returned as an error code and message.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxRczdMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.service.ExcuteService;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 企业查询接口
 */
public class EnterpriseServiceImpl implements ExcuteService {
    private static final Logger LOGGER = LoggerFactory.getLogger(EnterpriseServiceImpl.class);


    /**
     * Looks up the GxYwlb for cxywlb; its ywlbdz is used as the POST URL.
     */
    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    /**
     * Supplies the GxRcZd fields whose blank values are counted before the request is sent.
     */
    @Autowired
    private GxRczdMapper gxRczdMapper;

    public EnterpriseServiceImpl() {
    }

    @Autowired
    private CheckRuleServiceImpl checkRuleService;


    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        // Returns true whenever checkYwlbrc returns normally.
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    @Override
    public Object excute(final GxReqData gxData) {

        LOGGER.info("调用企业基本信息查询接口开始，开始时间：" + System.currentTimeMillis());
        String url = "";
        String resultJson = "";
        try {
            final Map<String, Object> data = gxData.getData();
            // Both values are cast directly, so data must hold a JSONArray under cxywcs and a
            // String under cxywlb.
            final JSONArray cxywcs = (JSONArray) data.get("cxywcs");
            final String cxywlb = (String) data.get("cxywlb");

            GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);

            List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);

            // Without a GxYwlb row, url keeps its empty default.
            if (null != gxYwlb) {
                url = gxYwlb.getYwlbdz();
            }

            HttpClient httpClient = new HttpClient();
            PostMethod method = new PostMethod(url);
            method.setRequestHeader("Content-Type", "application/json;charset=UTF-8");

            // 业务参数
            Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);

            // Counts the configured fields whose value in paramData is missing or blank. A field
            // counts as blank when it is absent, null or whitespace.
            int num = 0;
            if(CollectionUtils.isNotEmpty(rcZdList)) {
                for (GxRcZd gxrczd : rcZdList) {
                    Object value = paramData.get(gxrczd.getZddm());
                    if (value == null || StringUtils.isBlank(value.toString())) {
                        num++;
                    }
                }
            }
            // Throws 3014 only when exactly two fields are blank. For example, with two configured
            // fields both empty, num reaches 2 and the call is rejected; with one filled, num is 1
            // and the call proceeds.
            if (num == 2) {
                //请填写统一社会信用代码或法人身份证号码，两者必填一个
                throw new AppException(3014);

            }

            //将查询条件k-v转成json
            Gson gson = new Gson();
            // The whole first parameter map is serialized as the JSON body, including keys that
            // are not in the field list.
            String parameter = gson.toJson(paramData);

            RequestEntity requestEntity = new StringRequestEntity(parameter,
                    "application/json", "UTF-8");

            // request headers
            List headers = new ArrayList();
            // Header values are read from AppConfig on every call, so configuration changes apply
            // to the next request.
            headers.add(new Header("gjgxjhpt_sid", AppConfig.getProperty("gjgxjhpt_sid")));
            headers.add(new Header("gjgxjhpt_rid", AppConfig.getProperty("gjgxjhpt_rid")));
            headers.add(new Header("gjgxjhpt_rtime", AppConfig.getProperty("gjgxjhpt_rtime")));
            headers.add(new Header("gjgxjhpt_sign", AppConfig.getProperty("gjgxjhpt_sign")));
            headers.add(new Header("jsgxjhpt_secret", AppConfig.getProperty("jsgxjhpt_secret")));
            headers.add(new Header("jsgxjhpt_orgcode", AppConfig.getProperty("jsgxjhpt_orgcode")));//机构代码
            headers.add(new Header("jsgxjhpt_appkey", AppConfig.getProperty("jsgxjhpt_appkey")));


            // Commons HttpClient 3 adds the headers in http.default-headers to each request sent
            // through this client's host configuration.
            httpClient.getHostConfiguration().getParams().setParameter("http.default-headers", headers);
            // Retries up to three times, but does not resend a request whose body was already
            // sent.
            method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(3, false));
            method.setRequestEntity(requestEntity);
            LOGGER.info("---企业基本信息查询接口开始，开始时间：" + System.currentTimeMillis());
            try {
                httpClient.executeMethod(method);
                resultJson = method.getResponseBodyAsString();
            } finally {
                // Runs even when executeMethod throws. Closing idle connections with a zero
                // timeout closes every idle connection this client holds.
                method.releaseConnection();
                httpClient.getHttpConnectionManager().closeIdleConnections(0);
            }
            LOGGER.info("---企业基本信息查询接口结束，结束时间：" + System.currentTimeMillis());
            LOGGER.info("---resultJson:" + resultJson);

        } catch (IOException ioe) {
            // Covers network failures and any IOException from building the request entity,
            // turning them into AppException 2011.
            LOGGER.error("EnterpriseServiceImpl.excute.IOException !{}", ioe);
            throw new AppException(2011);
        }

        // Starts as success. Error branches overwrite the code and message and return before any
        // data is set.
        GxRespData gxRespData = new GxRespData("0000", "success");

        Map<String, Object> respData = new HashMap<String, Object>(5);

        // A null or empty reply skips parsing and yields an empty cxjg list with code 0000.
        if (resultJson != null && !resultJson.isEmpty() && resultJson.length() > 0) {//返回结果为空或长度为0时，返回0000
            //如果是数组，直接存入
            if (resultJson.startsWith("[") && resultJson.endsWith("]")) {
                // A reply wrapped in brackets is stored as cxjg unchanged.
                JSONArray jsonArray = JSON.parseArray(resultJson);
                respData.put("cxjg", jsonArray);
            } else {
                try {
                    // Any parse or access failure here is caught below and reported as 3007.
                    JSONObject jsonObject = JSON.parseObject(resultJson);
                    //如果json对象中包含message，返回错误信息
                    if (jsonObject.get("message") != null && StringUtils.isNotBlank(jsonObject.getString("message"))) {
                        // The remote code and message replace 0000 and success. For example,
                        // {"code":"500","message":"x"} returns code 500, msg x, and no data.
                        gxRespData.setCode(jsonObject.getString("code"));
                        gxRespData.setMsg(jsonObject.getString("message"));
                        LOGGER.error(jsonObject.getString("errMsg"));
                        LOGGER.info("调用企业基本信息查询接口结束，结束时间：" + System.currentTimeMillis());
                        return gxRespData;
                    } else {
                        // A single object without a message is wrapped in a one-element array, so
                        // callers always read cxjg as an array.
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.add(jsonObject);
                        respData.put("cxjg", jsonArray);
                    }
                } catch (Exception e) {
                    // Returns without data, so the caller sees only this code and message.
                    gxRespData.setCode("3007");
                    gxRespData.setMsg("调用企业接口信息出错，请联系管理员");
                    LOGGER.info("调用企业基本信息查询接口结束，结束时间：" + System.currentTimeMillis());
                    return gxRespData;
                }
            }
        } else {
            // Guava list used as the empty result when the reply body is empty.
            respData.put("cxjg", Lists.newArrayList());
        }
        gxRespData.setData(respData);
        LOGGER.info("调用企业基本信息查询接口结束，结束时间：" + System.currentTimeMillis());
        return gxRespData;
    }

    @Override
    public Object parseJson(Object obj) {
        return null;
    }

}
