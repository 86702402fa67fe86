/*
 * Supplies default court-service behaviour. The query, feedback, document-info and evidence-info
 * methods here return null. Token handling, user-marker building, form upload and error-message
 * extraction do real work and are inherited by subclasses such as CourtHandleUnfeedQLServiceImpl.
 * getToken hands out a token cached in static state that every instance shares, and falls back to
 * getNewToken. getNewToken posts the configured credentials as a gxData JSON form field to the
 * token URL and refreshes the cache only on a success code. Connection settings are read from
 * AppConfig when each instance is created.
 */
package cn.syvatec.realestate.supervise.court.service.impl;

import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.court.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.court.entity.GxCxsq;
import cn.syvatec.realestate.supervise.court.model.GxFyCxqq;
import cn.syvatec.realestate.supervise.court.service.CourtHandleService;
import cn.syvatec.realestate.supervise.court.utils.TranscodingUtils;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

import tdh.util.Basic64;

public class CourtHandleDefaultServiceImpl implements CourtHandleService {
    /**
     * Read once per instance at construction. getNewToken uses this field, while the handle
     * methods' own cxjgbs parameters shadow it inside those methods.
     */
    String cxjgbs = AppConfig.getProperty("exchange.token.cxjgbs");
    String tokenUrl = AppConfig.getProperty("exchange.getToken.url");
    String userNameStr = AppConfig.getProperty("exchange.token.username");
    String passWordStr = AppConfig.getProperty("exchange.token.password");

    /**
     * Batch size for feedback requests. Construction fails with NumberFormatException if
     * fksqd.count is missing or not an integer, and subclasses divide by it, so it must be
     * positive.
     */
    int fksqdsl = Integer.parseInt(AppConfig.getProperty("fksqd.count"));

    /**
     * Static, so one cache serves every instance; keyed by the configured username and holding the
     * last token that getNewToken received.
     */
    private static Map<String, String> tokenMap=new HashMap<>();

    /**
     * Time of the last successful token fetch, shared the same way; getToken measures the cached
     * token's age against it.
     */
    private static Date flushDate=null;

    @Autowired
    GxCxsqMapper gxCxsqMapper;

    @Override
    public List<GxFyCxqq> handleCxBdcQL(String username, String password, String url, String namespace, String method, String cxjgbs, String cxjg) {
        return null;
    }

    @Override
    public List<String> handleFeedBdcQL(String username, String password, String url, String namespace, String method, String cxjgbs) {


        return null;
    }

    @Override
    public String handleUnfeedQL(String username, String password, String url, String namespace, String method, String cxjgbs, List<String> gxCxsqList) {

        return null;
    }

    @Override
    public String handleCxwsInfo(String username, String password, String wsbh, String cxsqdh, String namespace, String url, String method, String cxjgbs) {
        return null;
    }

    @Override
    public String handleZjInfo(String username, String password, String url, GxCxsq gxCxsq, String namespace, String method, String cxjgbs) {
        return null;
    }

    /**
     * 获取token
     * @return
     */
    @Override
    public synchronized String getToken(){
        //根据用户名获取缓存的token，获取不到请求获取一个新token
        // A cached token lives 600000 ms, i.e. 10 minutes, counted from the last successful fetch
        // in getNewToken.
        if(tokenMap.containsKey(userNameStr)){
            //将获取到的token的时间和当前时间相比较，做判断，如果超过10分钟，获取新的token，更新缓存
            Calendar ca = Calendar.getInstance();
            long timeInMillis = ca.getTimeInMillis();
            Calendar  ca1 = Calendar.getInstance();
            // Only reached if a token is cached while no fetch time was recorded; the token then
            // counts as fresh from this moment.
            if(null==flushDate){
                flushDate=new Date(System.currentTimeMillis());
            }
            ca1.setTime(flushDate);
            long timeInMillis1 = ca1.getTimeInMillis();
            // Example: flushDate at 1,000,000 ms and now at 1,600,001 ms give 600001 > 600000, so
            // a new token is fetched; at exactly 1,600,000 ms the cached token is still returned.
            if(timeInMillis-timeInMillis1>600000){
                return getNewToken();
            }else{
                return tokenMap.get(userNameStr);
            }
        }else{
            return getNewToken();
        }


    }

    /**
     * Fetches a token without consulting the cache; handleDataService calls it directly to replace
     * a token the server rejected. Returns an empty string when the request fails, the response
     * has no head, or its code is not Constant.SUCCESS, and in those cases the cache and flushDate
     * stay unchanged.
     */
    public String getNewToken(){
        String res = "";
        String token="";
        Map<String,String> param = new HashMap<String,String>();
        Map<String,Object> head = new HashMap<String,Object>();
        Map<String,Object> data = new HashMap<String,Object>();
        Map<String,Object> paramMap = new HashMap<String,Object>();
        head.put("cxjgbs",cxjgbs);
        data.put("username",userNameStr);
        data.put("password",passWordStr);
        paramMap.put("head", head);
        paramMap.put("data", data);
        // The server expects one form field, gxData, holding JSON shaped as {head:{cxjgbs},
        // data:{username,password}}.
        param.put("gxData", JSON.toJSONString(paramMap));
        //发送到共享系统获取token
        try {
            // On IOException res stays empty, parsing below yields no response object, and the
            // method falls through to return an empty token.
            res = HttpClientUtil.sendHttpClient(tokenUrl,param);
        } catch (IOException e) {
            e.printStackTrace();

        }
        //将结果解析获取token
        GxRespData gxRespData= JSONObject.parseObject(res,GxRespData.class);
        Map<String,Object> headData = null==gxRespData ? null : gxRespData.getHead();
        if(null!=headData){
            // String.valueOf turns a missing code into the text "null", which fails the SUCCESS
            // comparison instead of throwing.
            String code=String.valueOf(headData.get("code"));
            if(StringUtils.isNotBlank(code)&&!StringUtils.isEmpty(code)){
                if(StringUtils.equals(Constant.SUCCESS,code)){
                    // 获取成功
                    token= (String) gxRespData.getData().get("token");
                    //获取到token后对token缓存一次
                    tokenMap.put(userNameStr,token);
                    flushDate=new Date(System.currentTimeMillis());
                }
            }
        }
        return  token;
    }

    /**
     * 查询接口UserMarker构造
     * @param username
     * @param password
     * @return
     */
    public String getUsermarkerXml(String username, String password) {
        String usermarker = "";
        if (StringUtils.isNoneBlank(username) && StringUtils.isNoneBlank(password)) {
            usermarker = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><USERMARKER><CONDITION>";
            usermarker += "<USERNAME>" + username + "</USERNAME><PASSWORD>" + password + "</PASSWORD>" + "</CONDITION></USERMARKER>";
            usermarker = TranscodingUtils.encodeXmlNodeUTF8Base64(usermarker);//utf-8编码
            usermarker = Basic64.encode(usermarker);//base64编码
        }
        return usermarker;
    }

    /**
     * Posts gxData as a single form field with Commons HttpClient 3 and returns the raw response
     * body, or an empty string if the request throws IOException. A new HttpClient is created per
     * call, and the connection is released in finally whether or not the request succeeded.
     */
    @Override
    public String uploadDoc(String gxData, String exchangeUrl) {
        String jsonBack = "";
        PostMethod method = new PostMethod(exchangeUrl);
        try {
            HttpClient httpClient =  new HttpClient();
            //设置请求头
            method.addRequestHeader("Content-Type", "application/x-www-form-urlencoded;;charset=UTF-8");
            //设置请求参数
            method.addParameter("gxData",gxData);
            //执行请求
            httpClient.executeMethod(method);
            jsonBack = method.getResponseBodyAsString();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            method.releaseConnection();
        }
        return jsonBack;
    }

    /**
     * Extracts the text that follows the marker ErrorMSG and decodes it from Base64 as UTF-8;
     * returns an empty string when the marker is absent.
     */
    @Override
    public String checkErrorMsg(String stringBack) {
        String msg = "";
        if (StringUtils.indexOf(stringBack, "ErrorMSG") > -1) {
            // The +9 skips the 8 characters of ErrorMSG plus the character after it, e.g. the
            // closing > of <ErrorMSG>.
            msg = stringBack.substring(StringUtils.indexOf(stringBack, "ErrorMSG") + 9, stringBack.length());
            msg = StringUtils.deleteWhitespace(msg);
            // Cuts at the first > after that point. Whitespace was removed first, so spaces or
            // line breaks inside the value do not reach the decoder. If no > follows, indexOf
            // gives -1 and substring throws StringIndexOutOfBoundsException.
            msg = msg.substring(0, msg.indexOf(">"));
            try {
                msg = new String(Base64.decodeBase64(StringUtils.trim(msg).getBytes()), "UTF-8");
            } catch (UnsupportedEncodingException une) {
                une.printStackTrace();
            }
        }
        return msg;
    }
}
