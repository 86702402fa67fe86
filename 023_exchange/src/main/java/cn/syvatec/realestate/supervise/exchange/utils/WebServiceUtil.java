/*
 * Wraps single HTTP calls to remote REST endpoints in FutureTasks, so callers can run them on
 * their own threads, wait with an optional time limit and cancel the unfinished ones.
 * createFutureTask chooses GET or POST by type. postMethod sends the parameter string as a UTF-8
 * JSON body, while getMethod turns the same JSON into a query string through turnStrToMap. Neither
 * request throws on failure; both report it through the returned string.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.sf.json.JSONObject;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.util.EncodingUtil;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class WebServiceUtil {
    private static Logger logger = Logger.getLogger(WebServiceUtil.class);
    // 针对数组需要取第一个值的字段
    public final static String[] HB_DATA_ARR= {"qlrList","FWLIST","fwlist","resultList"};
    // 针对or判断的字段
    public final static String[] HB_DATA_BOOLEAN_OR= {"shifouyoufang"};
    // 针对number的字段
    public final static String[] HB_DATA_COUNT= {"records","fwTs"};
    /**
     * A non-200 reply comes back as this prefix plus the status, so a 404 gives "failure-404"; no
     * exception is thrown, so callers must test for the prefix.
     */
    final static String  FAILUREPREFIX = "failure-";
    final static int SUCCESSCODE = 200;


    /**
     * 取消线程的实例化线程
     */
    public static void cancelFuture(List<FutureTask<String>> futureTaskList, List<String> responseList){
        // Running tasks are interrupted through cancel(true); finished tasks are left as they are.
        for(FutureTask<String> future : futureTaskList){
            //如果该线程没有完成则中断线程
            if(!future.isDone()){
                future.cancel(true);
            }
        }
        // Clearing the list drops any responses already gathered, so the caller is left with none.
        if(responseList != null){
            responseList.clear();
        }
    }

    /**
     * 创建抓取任务
     * @param paramStr 请求参数
     * @param url 请求地址
     * @param type 请求类型 post;get;
     * @return
     */
    public static FutureTask<String> createFutureTask(final String paramStr, final String url, final String type){
        //创建任务
        return new FutureTask<String>(new Callable<String>() {
            //<---使用实现Callable接口创建线程 执行具体操作
            public String call() throws Exception {

                // Only a case-insensitive "GET" selects getMethod; any other type, including null,
                // is sent as POST. The returned task does nothing until some thread runs it.
                if(StringUtils.equalsIgnoreCase("GET",type)) return getMethod(url,paramStr);
                else  return postMethod(url, paramStr);
            }
        });
    }

    /**
     * 获取线程执行结束结果
     * @param future
     * @param timeLimit
     * @return
     * @throws java.util.concurrent.TimeoutException
     * @throws InterruptedException
     * @throws java.util.concurrent.ExecutionException
     */
    public static String getFutureResult(FutureTask<String> future,Long timeLimit) throws TimeoutException, InterruptedException,
            ExecutionException {
        String result = "";
        // <----主线程等待子线程的返回结果最大超时时间timeLimit毫秒
        if(timeLimit!=null&timeLimit == 0){
            // A limit of 0 waits without bound for the task to finish.
            result =   future.get();
        }else {
            // Otherwise get gives up after timeLimit milliseconds with TimeoutException, but the
            // task keeps running; cancelFuture is what stops it.
            result =   future.get(timeLimit, TimeUnit.MILLISECONDS);
        }
        return result;
    }

    /**
     * 调用远端 Restful URL方法
     * @param url
     * @param jsonString
     * @return
     */
    public static String postMethod(String url, String jsonString) {
        PostMethod method = null;
        String responseMsg = null;
        // A new HttpClient is created for each call. Closing its idle connections in the finally
        // block leaves no pooled connection behind once the call returns.
        HttpClient client = new HttpClient();
        try {
            method = new PostMethod(url);
            // 应用json格式设置数据，否则中文传过去会乱码
            RequestEntity se = new StringRequestEntity(jsonString, "application/json", "UTF-8");
            method.setRequestEntity(se);
            method.setRequestHeader( "Content-Type","application/json;charset=utf-8");
            // 执行postMethod,调用http接口
            int code = client.executeMethod(method);
            // 读取内容
            if (code != SUCCESSCODE) {
                // Returning here still runs the finally block, so the connection is released on
                // this path as well.
                return FAILUREPREFIX + code;
            }
            responseMsg = method.getResponseBodyAsString();
        } catch (Exception e) {
            // The error text takes the place of the body, so the caller gets a message string
            // rather than null or an exception.
            responseMsg = "接口请求失败，url["+url+"], param["+jsonString+"]";
            logger.info(responseMsg);
            logger.error("msg",e);
        } finally {
            if (method != null) {
                method.releaseConnection();
            }
            client.getHttpConnectionManager().closeIdleConnections(0);
        }
        return responseMsg;
    }



    /**
     * 调用远端 Restful URL方法
     *
     * @param url
     * @return
     */
    public static String getMethod(String url, String jsonString) {
        GetMethod method = null;
        String responseMsg = null;
        HttpClient client = new HttpClient();
        try {
            // The JSON parameters become a query suffix; for example, {"a":1} turns into url +
            // "?&a=1".
            method = new GetMethod(url+turnJsonStringToGetParam(jsonString));
            // 执行getMethod,调用http接口
            int code = client.executeMethod(method);
            // 读取内容
            if (code != SUCCESSCODE) {
                return FAILUREPREFIX + code;
            }
            responseMsg = method.getResponseBodyAsString();
        } catch (Exception e) {
            responseMsg = "接口请求失败，url["+url+"], param["+jsonString+"]";
            logger.info(responseMsg);
            logger.error("msg",e);
        } finally {
            if (method != null) {
                method.releaseConnection();
            }
            client.getHttpConnectionManager().closeIdleConnections(0);
        }
        return responseMsg;
    }


    private static String turnJsonStringToGetParam(String jsonString) {
        Map<String,Object> map =  turnStrToMap(jsonString);
        // Each pair is prefixed with "&", so the result starts with "?&". For example,
        // {"a":1,"b":"x y"} becomes "?&a=1&b=x+y" in HashMap order, and an empty object yields
        // just "?".
        StringBuilder param = new StringBuilder("?");
        for(String key:map.keySet()){
            // Keys and values are form-encoded as UTF-8 after toString.
            param.append("&").append(EncodingUtil.formUrlEncode(new NameValuePair[]{new NameValuePair(key, map.get(key).toString())}, "UTF-8"));
        }
        return param.toString();
    }

    /**
     * 字符串转map
     *
     * @param smap
     * @return
     */
    public static Map<String, Object> turnStrToMap(String smap) {
        // Parses with json-lib and copies each top-level entry unchanged, except that a value
        // equal to the string "null" becomes an empty string. Nested objects stay as json-lib
        // values.
        Map<String, Object> ps = new HashMap<String, Object>();
        JSONObject jsonObject = JSONObject.fromObject(smap);
        Iterator it = jsonObject.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            if ("null".equals(value))
                value = "";
            ps.put((String) entry.getKey(), value);
        }
        return ps;
    }
}
