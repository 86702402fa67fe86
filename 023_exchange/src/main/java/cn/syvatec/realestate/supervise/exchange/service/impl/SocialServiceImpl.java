/*
 * Queries a shared department's service for one business category with a form-encoded HTTP POST
 * and turns the JSON reply into a GxRespData. checkInfos first has the rule service validate the
 * request. excute then takes the inherited token, looks up the endpoint address and the required
 * input fields for the category named by cxywlb, copies those fields from the first cxywcs entry,
 * adds paging and posts. The reply's result object must hold total. Its data (an empty list when
 * total is not positive) and the reply's status go to the inherited parseJson.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxRczdMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 获取共享部门信息
 */
public class SocialServiceImpl extends DefaultCivilServiceImpl {
    private Logger logger = LoggerFactory.getLogger(SocialServiceImpl.class);

    /**
     * Maps a category code to its row; that row's Ywlbdz value becomes the POST address.
     */
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    /** 业务逻辑校验 */
    @Autowired
    CheckRuleServiceImpl checkRuleService;

    /**
     * Gives, for each category, the field codes the request must carry. Each code is both the key
     * read from the input and the form parameter name sent.
     */
    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Override
    public boolean checkInfos(GxReqData gxData) {
        // Validation is left to checkYwlbrc; true is returned whenever that call returns.
        checkRuleService.checkYwlbrc(gxData);

        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {
        logger.info("---不动产登记机构获取共享部门信息接口Social，开始时间："+System.currentTimeMillis());
        String resultJson = "";
        try {
            String access_token = "";
            // The token comes from the inherited getToken and must be a String. A null token stops
            // the call with code 3013 before any lookup.
            Object token = getToken();
            if (null == token) {
                throw new AppException(3013);
            }
            HttpClient httpClient = new HttpClient();
            access_token = (String) token;
            String url = "";
            //请求头及请求数据
            Map<String, Object> data = gxData.getData();
            Map<String, Object> head = gxData.getHead();
            JSONArray cxywcs = (JSONArray) data.get("cxywcs");
            String cxywlb = (String) data.get("cxywlb");
            GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
            // If the category has no row, url stays empty. If the field list is empty, no input
            // field is required or sent.
            List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
            if (null != gxYwlb) {
                url = gxYwlb.getYwlbdz();
            }
            PostMethod method = new PostMethod(url);
            method.addRequestHeader("Content-Type", "application/x-www-form-urlencoded;;charset=UTF-8");
            // Only the first object of cxywcs is read, so it must exist; any further entries are
            // ignored.
            Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
            method.addParameter("access_token", access_token);
            if (CollectionUtils.isNotEmpty(rcZdList)) {
                for (GxRcZd gxrczd : rcZdList) {
                    // A required field that is absent or only whitespace aborts the request with
                    // code 3014. Values are sent in their toString form.
                    if (null != paramData.get(gxrczd.getZddm()) && StringUtils.isNotBlank(paramData.get(gxrczd.getZddm()).toString())) {
                        method.addParameter(gxrczd.getZddm(), paramData.get(gxrczd.getZddm()).toString());
                    } else {
                        throw new AppException(3014);
                    }
                }
            }
            // Paging is used only when the head has both page and size keys; the values come from
            // getPage and getSize. For page 3 and size 20 this sends start 40 and limit 20.
            // Otherwise start 0 and limit 10 are sent.
            if (null != head.get("page") && null != head.get("size")) {
                int page = gxData.getPage();
                int size = gxData.getSize();
                method.addParameter("start", ((page - 1) * size) + "");
                method.addParameter("limit", size + "");
            } else {
                method.addParameter("start", "0");
                method.addParameter("limit", "10");
            }
            InetAddress ipaddr = InetAddress.getLocalHost();
            List headers = new ArrayList();
            // The headers become client-wide defaults for this per-call HttpClient. They are
            // skipped only for an empty token string, since null was rejected above.
            if (StringUtils.isNotBlank(access_token)) {
                //1、添加Authorization
                headers.add(new Header("Authorization", "OAuth2 " + access_token));
                //2、添加API-RemoteIP
                headers.add(new Header("API-RemoteIP", ipaddr.getHostAddress()));
                //3、将header设置到httpClient中
                httpClient.getHostConfiguration().getParams().setParameter("http.default-headers", headers);
            }

            //4、设置重试次数
            method.getParams().setParameter("http.method.retry-handler", new DefaultHttpMethodRetryHandler(3, false));
            logger.info("---不动产登记机构获取共享部门信息接口Social，开始时间11："+System.currentTimeMillis());
            try {
                // The retry handler set above allows three retries, none after the request has
                // been sent. The finally block releases the connection and closes idle ones even
                // when execution throws.
                httpClient.executeMethod(method);
                resultJson = method.getResponseBodyAsString();
            } finally {
                method.releaseConnection();
                httpClient.getHttpConnectionManager().closeIdleConnections(0);
            }
            logger.info("---不动产登记机构获取共享部门信息接口Social，结束时间11："+System.currentTimeMillis());
            logger.info("-----------resultJsonSocial-----------{}", resultJson);
            logger.info("-----------resultJsonSocial-----------isok?{}", String.valueOf(!resultJson.isEmpty() && resultJson.length() > 0));
        } catch (HttpException hte) {
            logger.error("SocialServiceImpl.excute.IOException !{}",hte);
            throw new AppException(2011);
        }catch (IOException ioe) {
            logger.error("SocialServiceImpl.excute.IOException !{}",ioe);
            throw new AppException(2011);
        }

        GxRespData gxRespData = new GxRespData();
        if (!resultJson.isEmpty() && resultJson.length() > 0) {
            JSONObject jsonObject = new JSONObject();
            // A parse failure is logged, and the empty object then has no result, which gives
            // error 2011 below.
            try {
                jsonObject = JSON.parseObject(resultJson);
            } catch (Exception e) {
                logger.error("jsonObject parse exception:{}",e);
            }
            //data数据的json
            Object jsonObject2 = jsonObject.get("result");
            // Round-tripping result through JSON text gives a JSONObject. When result is missing
            // this gives null, which the check below treats like a missing total.
            String json = JSONObject.toJSONString(jsonObject2, SerializerFeature.WriteMapNullValue);
            JSONObject jsonObject3 = JSON.parseObject(json);
            Object total = null == jsonObject3 ? null : jsonObject3.get("total");
            if (null == total) {
                logger.error("SocialServiceImpl.excute result or total missing:{}", resultJson);
                throw new AppException(2011);
            }
            // total must be an integer, for example 25 or "25"; non-numeric text throws
            // NumberFormatException.
            int totalNum = Integer.valueOf(total.toString());
            //正常数据查询的json
            if (totalNum > 0) {
                // status is read from the top level of the reply, while total and data come from
                // inside result.
                Object status = jsonObject.get("status");
                Object dataJson = jsonObject3.get("data");
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("total", total);
                param.put("status", status);
                param.put("data", dataJson);
                gxRespData = parseJson(param, gxData);
            } else {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("total", total);
                param.put("status", "");
                param.put("data", Lists.newArrayList());
                gxRespData = parseJson(param, gxData);
            }
        }
        logger.info("---不动产登记机构获取共享部门信息接口Social，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }
}
