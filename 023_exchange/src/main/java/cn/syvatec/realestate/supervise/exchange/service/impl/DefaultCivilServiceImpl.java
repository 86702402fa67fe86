/*
 * ExcuteService implementation whose interface methods are stubs: checkInfos returns false, and
 * excute and parseJson(Object) return null. The working members are two helpers. parseJson(obj,
 * reqData) turns a map holding total and data into a paged GxRespData with code 0000. getToken
 * posts client credentials as JSON to the configured accessTokenURL and returns the access_token
 * from a 200 reply. The code matches DefaultPoliceServiceImpl apart from log text.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.service.ExcuteService;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCivilServiceImpl implements ExcuteService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCivilServiceImpl.class);

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        return false;
    }

    @Override
    public Object excute(GxReqData gxReqData) {
        return null;
    }

    @Override
    public Object parseJson(Object obj) {
        return null;
    }

    public GxRespData parseJson(Object obj,GxReqData reqData){
        // obj must be a Map with a numeric-looking total and a List under data.
        Map<String, Object> param = (Map<String, Object>) obj;
        GxRespData gxRespData = new GxRespData();
        gxRespData.setCode("0000");
        gxRespData.setMsg("success");
        Map<String, Object> head = reqData.getHead();
        // page and size are taken from reqData only when their keys exist in the head. A missing
        // key or a value of 0 is reported as 1.
        int page = head.containsKey("page") ? reqData.getPage() : 0;
        gxRespData.setPage(page == 0 ? 1 : page);
        int size = head.containsKey("size") ? reqData.getSize() : 0;
        int total = 0;
        // A missing total throws a NullPointerException, and non-numeric text throws a
        // NumberFormatException.
        int records = Integer.valueOf(param.get("total").toString());
        if (0 != size) {
            // This is ceiling division: 25 records with size 10 give 2 with remainder 5, so 3
            // pages. With size 0, total stays 0.
            total = records / size;
            if (records % size > 0) {
                total++;
            }
        }
        gxRespData.setPageSize(size == 0 ? 1 : size);// 当前页的数量
        gxRespData.setRecords(records); // 总记录数
        // Zero pages, from size 0 or from 0 records, is reported as 1.
        gxRespData.setTotal(total == 0 ? 1 : total); // 总页数
        //返回参数
        Map<String, Object> respData = new HashMap<>();

        // data must not be null, since isEmpty is called on it directly. The row maps are changed
        // in place.
        List<Map<String, String>> resList = (List<Map<String, String>>) param.get("data");

        if (!resList.isEmpty()) {
            for (Map<String, String> map : resList) {
                // A BUILD_DATE key holding null, empty or whitespace text is rewritten to "", so
                // null becomes "". Rows without the key are left as they are.
                if (map.containsKey("BUILD_DATE") && StringUtils.isBlank(map.get("BUILD_DATE"))) {
                    map.put("BUILD_DATE", "");
                }
            }
            respData.put("cxjg", resList);
        } else {
            // An empty result still yields a cxjg entry, as a new empty list.
            respData.put("cxjg", Lists.newArrayList());
        }
        gxRespData.setData(respData);
        return gxRespData;
    }

    // 获取接口的token
    public Object getToken() throws IOException {

        String access_token="";

        //获取加密的配置
        String tokenUrl = AppConfig.getProperty("accessTokenURL");

        String client_id = AppConfig.getProperty("client_id");
        String client_secret = AppConfig.getProperty("client_secret");
        HttpClient httpClient = new HttpClient();
        PostMethod postMethod = new PostMethod(tokenUrl);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_id", client_id);
        jsonObject.put("client_secret", client_secret);
        // grant_type and resource_provider_id are fixed values. Only the client id and secret come
        // from configuration.
        jsonObject.put("grant_type", "client_id_secret");
        jsonObject.put("resource_provider_id", "sco");
        String transJson = jsonObject.toString();
        // Building the entity can throw UnsupportedEncodingException. That happens outside the
        // try, so it propagates through the throws clause.
        RequestEntity se = new StringRequestEntity(transJson, "application/json", "UTF-8");
        postMethod.setRequestEntity(se);
        HttpMethodParams param = postMethod.getParams();
        param.setContentCharset("UTF-8");

        //设置请求重试处理
        postMethod.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
                new DefaultHttpMethodRetryHandler(3, false));
        try {
            httpClient.executeMethod(postMethod); // 执行httpClient

            int responseCode = postMethod.getStatusCode();  //请求状态码
            //认证失败
            if (responseCode != 200) {
                return null;
            }else{
                String result = postMethod.getResponseBodyAsString();  //获取请求的json数据
                JSONObject jsonObject1 = JSON .parseObject(result);
                access_token = (String)jsonObject1.get("access_token");
                return access_token;
            }
        } catch (IOException io) {
            LOGGER.error("DefaultCivilServiceImpl.getToken IOException !{}",io);
            return null;
        } finally {
            // Runs on every path. It releases the connection and closes all idle connections of
            // this per-call client, since the idle threshold is 0.
            postMethod.releaseConnection();
            httpClient.getHttpConnectionManager().closeIdleConnections(0);
        }
    }
}
