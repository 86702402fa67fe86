package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import java.io.IOException;
import java.util.Map;

/**
 * 限时的 JSON POST 请求
 */
public class HttpClientUtils {

    /**
     * 以 JSON 体 POST 参数，timeout 为毫秒数（空为不限时）；超时抛出 SocketTimeoutException
     */
    public static String sendHttpClientLimitTimeJson(String timeout, String url, Map params) throws IOException {
        return HttpClientUtil.sendHttpClientJson(timeout, url, params);
    }
}
