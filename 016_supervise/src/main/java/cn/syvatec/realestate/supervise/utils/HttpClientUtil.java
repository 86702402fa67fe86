package cn.syvatec.realestate.supervise.utils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HTTP 调用。Form posts send each map value as text; the Data/Object/Json posts send a JSON body.
 * Every call returns the response body and fails with IOException when the server cannot be reached
 * or answers with a status of 400 or above.
 */
public class HttpClientUtil {

    private static final Charset GBK = Charset.forName("GBK");

    /**
     * GET url.
     */
    public static String sendHttpClient(String url) throws IOException {
        return execute(new HttpGet(url), StandardCharsets.UTF_8, 0);
    }

    /**
     * GET url, passing the caller's cookies on.
     */
    public static String sendHttpClient(String url, Cookie[] cookies) throws IOException {
        HttpGet get = new HttpGet(url);
        addCookies(get, cookies);
        return execute(get, StandardCharsets.UTF_8, 0);
    }

    /**
     * POST the map as a form.
     */
    public static String sendHttpClient(String url, Map params) throws IOException {
        return execute(formPost(url, params), StandardCharsets.UTF_8, 0);
    }

    /**
     * POST the map as a form, passing the caller's cookies on.
     */
    public static String sendHttpClient(String url, Map params, Cookie[] cookies) throws IOException {
        HttpPost post = formPost(url, params);
        addCookies(post, cookies);
        return execute(post, StandardCharsets.UTF_8, 0);
    }

    /**
     * POST the map as a JSON body with the given headers.
     */
    public static String sendHttpClient(String url, Map params, Map<String, String> headers) throws IOException {
        HttpPost post = jsonPost(url, params, StandardCharsets.UTF_8);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                post.setHeader(header.getKey(), header.getValue());
            }
        }
        return execute(post, StandardCharsets.UTF_8, 0);
    }

    /**
     * POST the map as a JSON body, giving up after timeout milliseconds (a number as text) to connect
     * or to read; a blank timeout means no limit.
     */
    public static String sendHttpClientJson(String timeout, String url, Map params) throws IOException {
        int millis = timeout == null || timeout.trim().isEmpty() ? 0 : Integer.parseInt(timeout.trim());
        return execute(jsonPost(url, params, StandardCharsets.UTF_8), StandardCharsets.UTF_8, millis);
    }

    public static String sendHttpDataClient(String url, Map params) throws IOException {
        return execute(jsonPost(url, params, StandardCharsets.UTF_8), StandardCharsets.UTF_8, 0);
    }

    /**
     * The same as sendHttpDataClient with GBK as the body's and the answer's encoding.
     */
    public static String sendHttpDataGBKClient(String url, Map params) throws IOException {
        return execute(jsonPost(url, params, GBK), GBK, 0);
    }

    /**
     * POST the object as a JSON body; a String is sent as it is.
     */
    public static String sendHttpObjectClient(String url, Object body) throws IOException {
        return execute(jsonPost(url, body, StandardCharsets.UTF_8), StandardCharsets.UTF_8, 0);
    }

    /**
     * POST without a body.
     */
    public static String sendPostHttpClient(String url) throws IOException {
        return execute(new HttpPost(url), StandardCharsets.UTF_8, 0);
    }

    private static HttpPost formPost(String url, Map<?, ?> params) {
        HttpPost post = new HttpPost(url);
        List<NameValuePair> pairs = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                pairs.add(new BasicNameValuePair(String.valueOf(entry.getKey()), value == null ? null
                        : value instanceof String ? (String) value : JSON.toJSONString(value)));
            }
        }
        post.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));
        return post;
    }

    private static HttpPost jsonPost(String url, Object body, Charset charset) {
        HttpPost post = new HttpPost(url);
        String text = body instanceof String ? (String) body : JSON.toJSONString(body);
        post.setEntity(new StringEntity(text, ContentType.create("application/json", charset)));
        return post;
    }

    private static void addCookies(HttpRequestBase request, Cookie[] cookies) {
        if (cookies != null && cookies.length > 0) {
            StringBuilder header = new StringBuilder();
            for (Cookie cookie : cookies) {
                if (header.length() > 0) {
                    header.append("; ");
                }
                header.append(cookie.getName()).append('=').append(cookie.getValue());
            }
            request.setHeader("Cookie", header.toString());
        }
    }

    private static String execute(HttpRequestBase request, Charset charset, int timeout) throws IOException {
        if (timeout > 0) {
            request.setConfig(RequestConfig.custom().setConnectTimeout(timeout).setSocketTimeout(timeout).build());
        }
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(request)) {
            HttpEntity entity = response.getEntity();
            String body = entity == null ? "" : EntityUtils.toString(entity, charset);
            int status = response.getStatusLine().getStatusCode();
            if (status >= 400) {
                throw new IOException(request.getURI() + " answered " + status + ": " + body);
            }
            return body;
        }
    }
}
