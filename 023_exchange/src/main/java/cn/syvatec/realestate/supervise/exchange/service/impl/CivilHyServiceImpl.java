/*
 * Queries an external department service over HTTP for the business category named in the request
 * and turns the reply into a GxRespData. The call needs a token from the inherited getToken, the
 * target address from GxYwlbMapper and the list of required input fields from GxRczdMapper. It
 * posts a form with those fields and the paging values, then passes total, status and data from
 * the JSON reply to the inherited parseJson. A missing token, a missing field or an I/O failure
 * ends in an AppException with a numeric code.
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
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CivilHyServiceImpl extends DefaultCivilServiceImpl {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    CheckRuleServiceImpl checkRuleService;
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private GxRczdMapper gxRczdMapper;

    /**
     * All validation is left to checkYwlbrc, and true comes back whenever that call does not
     * throw.
     */
    @Override
    public boolean checkInfos(GxReqData gxData) {
        checkRuleService.checkYwlbrc(gxData);
        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {
        logger.info("---不动产登记机构获取共享部门信息接口Civil，开始时间："+System.currentTimeMillis());
        String resultJson ="";
        try {
            String access_token = "";
            HttpClient httpClient = new HttpClient() ;
            Object token = getToken();//获取授权码
            // A null token stops the call with code 3013 before any request is built; an
            // empty-string token gets past this check but skips the authorization headers below.
            if(null == token){
                throw new AppException(3013);
            }
            access_token = (String)token;
            String url = "";
            Map<String, Object> data = gxData.getData();
            Map<String, Object> head = gxData.getHead();
            JSONArray cxywcs = (JSONArray) data.get("cxywcs");
            String cxywlb = (String) data.get("cxywlb");
            GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
            // The field list for cxywlb decides which keys of the first cxywcs element are sent.
            // An empty or null list means only the token and the paging values are posted.
            List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
            //获取业务编号对应的地址
            if (null != gxYwlb) {
                url = gxYwlb.getYwlbdz();
            }
            PostMethod method = new PostMethod(url);
            method.addRequestHeader("Content-Type", "application/x-www-form-urlencoded;;charset=UTF-8");
            Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
            method.addParameter("access_token",access_token);
            //接口请求所需其他参数
            if (CollectionUtils.isNotEmpty(rcZdList)) {
                for (GxRcZd gxrczd : rcZdList) {
                    // Every listed field must be present and non-blank in paramData, otherwise
                    // code 3014 is thrown; each value is sent in its toString form.
                    if (null != paramData.get(gxrczd.getZddm()) && StringUtils.isNotBlank(paramData.get(gxrczd.getZddm()).toString())) {
                        method.addParameter(gxrczd.getZddm(), paramData.get(gxrczd.getZddm()).toString());
                    } else {
                        throw new AppException(3014);
                    }
                }
            }

            // Paging comes from gxData only when the head holds both "page" and "size"; for
            // example, page 3 and size 20 give start 40 and limit 20, and otherwise the first ten
            // rows are requested.
            if (null != head.get("page") && null != head.get("size")) {
                int page = gxData.getPage();
                int size = gxData.getSize();
                method.addParameter("start", (page - 1) * size + "");
                method.addParameter("limit", size + "");
            } else {
                method.addParameter("start", "0");
                method.addParameter("limit", "10");
            }
            // UnknownHostException from getLocalHost is an IOException, so a failure here also
            // ends as code 2011.
            InetAddress ipaddr = InetAddress.getLocalHost();
            java.util.List headers = new ArrayList();
            if(StringUtils.isNotBlank(access_token)){
                headers.add(new Header("Authorization", "OAuth2 "+access_token));
                headers.add(new Header("API-RemoteIP",ipaddr.getHostAddress()));
                // The headers are installed as client defaults so they go out with the post,
                // carrying the token as an OAuth2 Authorization value and this host's address.
                httpClient.getHostConfiguration().getParams().setParameter("http.default-headers",headers) ;
            }
            // Allows up to three retries, but none once the request has been fully sent, so a
            // query that reached the server is not posted twice.
            method.getParams().setParameter("http.method.retry-handler", new DefaultHttpMethodRetryHandler(3, false));
            logger.info("---不动产登记机构获取共享部门信息接口Civil，开始时间11："+System.currentTimeMillis());
            try {
                httpClient.executeMethod(method);
                resultJson = method.getResponseBodyAsString();
            } finally {
                method.releaseConnection();
                httpClient.getHttpConnectionManager().closeIdleConnections(0);
            }
            logger.info("---不动产登记机构获取共享部门信息接口Civil，结束时间11："+System.currentTimeMillis());
            logger.info("-----------resultJson-----------"+resultJson);

        } catch (IOException ioe) {
            throw new AppException(2011);
        }

        GxRespData gxRespData = new GxRespData();

        // An empty body skips parsing, and a GxRespData with nothing set is returned.
        if (!(resultJson.isEmpty()) && resultJson.length() > 0) {
            JSONObject jsonObject = JSON.parseObject(resultJson);
            Object jsonObject2 = jsonObject.get("result");
            // "result" is parsed again from its string form, so it may arrive as a nested object
            // or as a JSON string. "total" must be present and integer-like for Integer.valueOf.
            JSONObject jsonObject3 = JSON.parseObject(jsonObject2.toString());
            Object total=jsonObject3.get("total");
            int totalNum= Integer.valueOf(total.toString());
            if (totalNum>0){
                logger.info("-----------if---totalNum-----------"+totalNum);
                Object status=jsonObject.get("status");
                Object dataJson=jsonObject3.get("data");
                Map<String, Object> param = new HashMap<>();
                param.put("total", total);
                param.put("status",status);
                param.put("data", dataJson);
                gxRespData = parseJson(param, gxData);
            } else {
                logger.info("-----------else---totalNum-----------"+totalNum);
                Map<String, Object> param = new HashMap<>();
                param.put("total", total);
                //如果查询结果为0，组装空状态及空数据
                param.put("status", "");
                param.put("data", Lists.newArrayList());
                gxRespData = parseJson(param, gxData);
            }
        }
        logger.info("---不动产登记机构获取共享部门信息接口Civil，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }
}
