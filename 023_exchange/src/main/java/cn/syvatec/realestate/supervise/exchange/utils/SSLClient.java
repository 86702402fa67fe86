/*
 * Each call builds its own TLS socket factory and HttpClient, posts params as a fastjson JSON body
 * with the given headers, and returns the reply body as text; try-with-resources closes the client
 * and the response.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import com.alibaba.fastjson.JSON;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 以 JSON 体 POST 到 http/https 地址（https 按默认信任库校验证书与主机名），带上给定的请求头。
 */
public class SSLClient {

    public static String sendHttpRequest(String url, Map params, Map<String, String> headers) throws IOException {
        SSLConnectionSocketFactory socketFactory;
        try {
            socketFactory = new SSLConnectionSocketFactory(
                    new SSLContextBuilder().build(),
                    SSLConnectionSocketFactory.getDefaultHostnameVerifier());
        } catch (Exception e) {
            // A failure while building the SSL context surfaces as IOException, the only checked
            // exception the method declares.
            throw new IOException(e);
        }
        try (CloseableHttpClient client = HttpClients.custom().setSSLSocketFactory(socketFactory).build()) {
            HttpPost post = new HttpPost(url);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    post.setHeader(header.getKey(), header.getValue());
                }
            }
            post.setEntity(new StringEntity(JSON.toJSONString(params), ContentType.APPLICATION_JSON));
            try (CloseableHttpResponse response = client.execute(post)) {
                // The status code is not consulted, so an error page's body comes back like any
                // other. A reply without an entity gives null, and a body without a declared
                // charset is read as UTF-8.
                return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            }
        }
    }
}
