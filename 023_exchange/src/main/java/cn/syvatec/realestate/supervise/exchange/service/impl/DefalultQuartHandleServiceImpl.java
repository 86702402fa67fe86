/*
 * Default scheduled-task handler: its three handle methods have empty bodies, and its real work is
 * supplying a cached access token. getToken returns the token stored for the configured username.
 * It calls getNewToken when no token is stored, when this instance has no refresh time, or when
 * the last refresh is over ten minutes old. getNewToken posts the username and password as JSON to
 * the configured token address and caches the token only on code 0000. The token map is static and
 * shared by all instances, while flushDate belongs to each instance.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.service.ExchangeQuartHandleService;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时任务默认处理
 */
public class DefalultQuartHandleServiceImpl implements ExchangeQuartHandleService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefalultQuartHandleServiceImpl.class);

    /**
     * The handle methods take their own xzqdm parameter, which hides this field inside them. Only
     * getNewToken reads the field.
     */
    String xzqdm = AppConfig.getProperty("exchange.xzqdm"); //行政区划代码

    String tokenUrl = AppConfig.getProperty("exchange.getToken.url"); //token获取接口地址

    String userNameStr = AppConfig.getProperty("exchange.token.username"); //token获取用户名

    String passWordStr = AppConfig.getProperty("exchange.token.password"); //token获取密码

    /**
     * Set only after a successful fetch in this instance. A token cached by another instance is
     * therefore still refetched here while this stays null.
     */
    private Date flushDate = null;

    /**
     * Static, so one token per username is shared across all instances of this class.
     */
    private static Map<String, String> tokenMap = new HashMap<>();

    @Override
    public void handleReceiveApply(String xzqdm,String url,String reviceUrl) {

    }

    @Override
    public void handleCommitResult(String xzqdm,String url) {

    }

    @Override
    public void handleReceiveDoc(String xzqdm,String url) {

    }

    public String getToken() {
        String token = "";
        //开始获取token
        if (tokenMap.containsKey(userNameStr)) {
            //判断token是否存在并是否已过期（10分钟）
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            Calendar ca1 = Calendar.getInstance();
            if (null != this.flushDate) {
                ca1.setTime(flushDate);
            } else {
                return getNewToken();
            }
            // 600000 ms is ten minutes: a token fetched 599 s ago is reused, and one fetched 601 s
            // ago is fetched again.
            if (ca.getTimeInMillis() - ca1.getTimeInMillis() > 600000L) {
                // A failed refresh returns an empty string rather than the older token still held
                // in tokenMap.
                return getNewToken();
            }
            token = tokenMap.get(userNameStr);
        } else {
            token = getNewToken();
        }
        return token;
    }

    private String getNewToken(){
        String token = "";
        Map<String, String> param = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        head.put("xzqdm", xzqdm);
        data.put("username",userNameStr);
        data.put("password",passWordStr);
        paramMap.put("head", head);
        paramMap.put("data", data);
        // The whole head/data structure travels as one JSON string in a single form field named
        // gxData.
        param.put("gxData", JSON.toJSONString(paramMap));

        //发送获取token请求
        String res = "";
        try {
            // An IOException is only logged. Processing continues with the empty response string.
            res = HttpClientUtil.sendHttpClient(tokenUrl, param);
        } catch (IOException e) {
            LOGGER.error("DefalultQuartHandleServiceImpl.getNewToken.IOException !{}",e);
        }
        //获取token
        GxRespData gxReqPlData = JSONObject.parseObject(res, GxRespData.class);
        // Guards against a reply that did not parse into GxRespData or that lacks a head.
        Map<String, Object> headData = null != gxReqPlData ? gxReqPlData.getHead() : null;
        /**
         * 判断返回码
         */
        if (null != headData) {
            String code = String.valueOf(headData.get("code"));
            // Only the exact code "0000" counts as success. A missing code becomes the string
            // "null" via String.valueOf and fails. On failure the cache and flushDate stay
            // unchanged and "" is returned.
            if (StringUtils.isNotBlank(code) && StringUtils.equals("0000", code)) {
                //token有效
                token = (String) gxReqPlData.getData().get("token");
                tokenMap.put(userNameStr, token);
                this.flushDate = new Date(System.currentTimeMillis());
            }
        }
        return token;
    }
}
