/*
 * Checks whether a remote endpoint answers and measures how long it takes. Both probe methods
 * first call login, which posts the configured username and password through the static client.
 * They then send a POST or GET request. On status 200 the result map holds xtzt "0" and the
 * elapsed milliseconds in xysj. On any other status, or on an exception, it holds xtzt "1" and a
 * null xysj. Login errors are only logged, so the probe still runs after a failed login.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调用接口返回状态 接口响应时间
 */
public class InterfaceUtil {

    /**
     * The client is shared by every call, so login cookies stored in its state are sent with later
     * requests. The systems are probed at the same time, each on its own connection.
     */
    private static Logger logger = LoggerFactory.getLogger(InterfaceUtil.class);
    private static HttpClient httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());

    /**
     * post请求
     * @param url
     * @param paramMap
     * @param paramType
     * @return
     */
    public static Map<String, String> telPostNet(String url, Map<String, String> paramMap, String paramType) {
        //登录
        login();

        // These defaults are replaced on every path once the request completes or throws.
        Map<String, String> map = new HashMap<>();
        map.put("xtzt", "0");
        map.put("xysj", "0");
        PostMethod postMethod = new PostMethod(url);
        // The request body is encoded in UTF-8, so non-ASCII parameter values are sent correctly.
        postMethod.getParams().setParameter("http.protocol.content-charset","utf-8");
        try {
            // A null paramMap throws inside the try, which gives xtzt "1". An empty map sends a
            // POST with no parameters.
            Set<String> keySet = paramMap.keySet();
            if(CollectionUtils.isNotEmpty(keySet)){
                NameValuePair[] postData = new NameValuePair[keySet.size()];
                int i = 0;
                for(String  key : keySet){
                    postData[i] = new NameValuePair(key, paramMap.get(key));
                    i++;
                }
                postMethod.addParameters(postData);
            }

            // Only the executeMethod call is timed. For example, a start of 1000 and an end of
            // 1150 gives xysj "150".
            long startTime = System.currentTimeMillis();
            httpClient.executeMethod(postMethod);
            long entTime = System.currentTimeMillis();
            long xysj = entTime - startTime;
            int status = postMethod.getStatusCode();
            if(status == 200){
                map.put("xtzt", "0");
                map.put("xysj", String.valueOf(xysj));
                return map;
            }else {
                // Any status other than 200, such as 302 or 500, counts as a failure. That branch
                // then falls through to the final return.
                map.put("xtzt", "1");
                map.put("xysj", null);
            }
        } catch (Exception e) {
            logger.error("错误", e);
            map.put("xtzt", "1");
            map.put("xysj", null);
            return map;
        } finally {
            // The connection is released before the method returns on every path, so the pooled
            // connection goes back to the manager.
            postMethod.releaseConnection();
        }
        return map;
    }

    /**
     * get请求
     * @param url
     * @return
     */
    public static Map<String, String> telGetNet(String url) {
        //登录
        login();
        Map<String, String> map = new HashMap<>();
        map.put("xtzt", "0");
        map.put("xysj", "0");
        GetMethod method = new GetMethod(url);
        try {
            long startTime = System.currentTimeMillis();
            // executeMethod returns the status code directly, so no separate getStatusCode call is
            // needed here.
            int code = httpClient.executeMethod(method);
            long endTime = System.currentTimeMillis();
            long xysj = endTime - startTime;
            if(200 == code){
                map.put("xtzt", "0");
                map.put("xysj", String.valueOf(xysj));
                return map;
            }else {
                map.put("xtzt", "1");
                map.put("xysj", null);
            }
            return map;
        } catch (Exception e) {
            logger.error("错误", e);
            map.put("xtzt", "1");
            map.put("xysj", null);
            return map;
        } finally {
            method.releaseConnection();
        }
    }

    /**
     * 登录
     */
    public static void login(){
        // The URL, name and password come from the AppConfig properties login.url, login.name and
        // login.password.
        String url = AppConfig.getProperty("login.url");
        String name = AppConfig.getProperty("login.name");
        String password = AppConfig.getProperty("login.password");
        PostMethod postMethod = new PostMethod(url);
        NameValuePair[] data={new NameValuePair("username",name),new NameValuePair("password",password)};
        postMethod.setRequestBody(data);
        // The cookie policy is set on the shared client each time login runs, before the login
        // request is sent.
        httpClient.getParams().setCookiePolicy("compatibility");
        try {
            // The response is not checked here. Whatever session cookies it sets stay in the
            // client's state for the probe that follows.
            httpClient.executeMethod(postMethod);
        } catch (IOException e) {
            logger.error("错误", e);
        }finally {
            postMethod.releaseConnection();
        }
    }
}
