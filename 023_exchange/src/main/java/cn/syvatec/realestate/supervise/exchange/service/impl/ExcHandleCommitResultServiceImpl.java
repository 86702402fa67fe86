/*
 * Pulls pending query requests, builds each one's result locally, and pushes the results in
 * batches to a remote endpoint, then rolls back the status of any that fail. handleCommitResult
 * slices the request list into batches of commitCount and passes each batch to handleData.
 * handleData runs every request through handle, which checks the rules and the feedback deadline,
 * fetches the result and saves the record with cxzt "1". Results whose head code is "0000" are
 * reshaped and posted together. On a send error, a blank reply or an error code for an item, the
 * affected records are saved again with cxzt "0", or "5" for code "2013".
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.config.ResponseHeadAdvice;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.service.JgxxService;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.gtis.config.AppConfig;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 描述：处理提交结果
 */
public class ExcHandleCommitResultServiceImpl extends DefalultQuartHandleServiceImpl {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private CheckRuleServiceImpl checkRuleService;
    @Autowired
    GxCxsqServiceImpl gxCxsqService;
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    GxCxsqMapper gxCxsqMapper;
    @Resource(name = "bdcxxServiceImpl")
    BdcxxServiceImpl bdcxxService;
    /**
     * Batch size for handleCommitResult, read once from the exchange.commit.count property when
     * the bean is created.
     */
    int commitCount = AppConfig.getIntProperty("exchange.commit.count");
    @Autowired
    JgxxService jgxxService;

    @Override
    public void handleCommitResult(String xzqdm,String url) {
        List<GxCxsq> gxCxsqList = gxCxsqMapper.getCxsqInfos();
        if (CollectionUtils.isNotEmpty(gxCxsqList)) {
            int size = gxCxsqList.size();
            // Example with commitCount 10 and 25 records: part is 2, so two batches of 10 go
            // through the loop and the remaining 5 are sent by the call after it. With exactly 20
            // records the list is empty after the loop and that call is skipped.
            if (commitCount < size) {
                int part = size / commitCount;
                for (int i = 0; i < part; i++) {
                    List<GxCxsq> gxCxsqs = gxCxsqList.subList(0, commitCount);
                    handleData(gxCxsqs,xzqdm,url);
                    // Clearing the sublist view removes the batch just handled from the backing
                    // list, so the next subList(0, commitCount) starts at the following records.
                    // It must come after handleData, which still reads the view.
                    gxCxsqList.subList(0, commitCount).clear();
                }
                if (!gxCxsqList.isEmpty()) {
                    handleData(gxCxsqList,xzqdm,url);
                }
            } else {
                // Covers a commitCount equal to or larger than the list size: everything goes in
                // one batch.
                handleData(gxCxsqList,xzqdm,url);
            }
        }
    }

    /**
     * Builds one payload from a batch and submits it. Records whose local result is not "0000" are
     * only logged and are left out of the payload.
     */
    public void handleData(List<GxCxsq> gxCxsqList,String xzqdm,String url) {
        if (CollectionUtils.isNotEmpty(gxCxsqList)) {
            List<Map<String, Object>> dataList = Lists.newArrayList();
            for (GxCxsq gxCxsq : gxCxsqList) {
                Map<String, Object> head = new HashMap<String, Object>();
                Map<String, Object> data = new HashMap<String, Object>();
                Map<String, Object> paramData = new HashMap<String, Object>();
                String sqdh = gxCxsq.getSqdh();
                head.put("cxjgbs", gxCxsq.getCxjgbs());
                data.put("cxsqdh", sqdh);
                paramData.put("head", head);
                paramData.put("data", data);
                // The request goes through the local handle method, not over HTTP. When handle
                // returns a result, it has already saved the record with cxzt "1".
                GxRespData gxRespData = ResponseHeadAdvice.withHead(handle(JSONObject.toJSONString(paramData)));
                Map<String, Object> headMap = gxRespData.getHead();
                String code = String.valueOf(headMap.get("code"));
                if (StringUtils.equals(code, "0000")) {
                    Map<String, Object> dataMap = gxRespData.getData();
                    String json = JSONObject.toJSONString(dataMap);
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    List<Map<String, Object>> cxsqjgList = (List) jsonObject.get("cxsqjg");
                    List<Map<String, Object>> tempList = Lists.newArrayList();
                    // Each cxsqjg entry holds string values. The wsbh value is copied as it is;
                    // every other value is lower-cased and parsed into a JSON array, so those
                    // values must be JSON array text.
                    for (Map<String, Object> map : cxsqjgList) {
                        Map<String, Object> tempMap = new HashMap<String, Object>();
                        for (String key : map.keySet()) {
                            String str = (String) map.get(key);
                            if (!StringUtils.equals(key, "wsbh")) {
                                JSONArray jsonArray = JSONArray.parseArray(str.toLowerCase());
                                tempMap.put(key, jsonArray);
                            } else {
                               tempMap.put(key, str);
                            }
                        }
                        tempList.add(tempMap);
                    }
                    // One element per request, holding its cxsqdh and the reshaped result list.
                    Map<String, Object> dataTemp = new HashMap<String, Object>();
                    dataTemp.put("cxsqdh", dataMap.get("cxsqdh"));
                    dataTemp.put("cxsqjg", tempList);
                    dataList.add(dataTemp);
                } else {
                    Map<String, Object> tempHead = gxRespData.getHead();
                    String json = JSONObject.toJSONString(tempHead);
                    logger.info("申请单号:{},{}", sqdh, json);
                }
            }
            // Nothing is sent when every request in the batch failed locally.
            if (CollectionUtils.isNotEmpty(dataList)) {
                JSONArray jsonArray = null;
                String res = "";
                try {
                    Map<String, Object> head = new HashMap<String, Object>();
                    Map<String,Object> param = new HashMap<String,Object>();
                    String token = getToken();
                    head.put("xzqdm", xzqdm);
                    head.put("token", token);
                    param.put("data", dataList);
                    param.put("head", head);
                    String str = JSONObject.toJSONString(param);
                    Map<String, String> paramData = new HashMap<String, String>();
                    paramData.put("gxData", str);
                    logger.info("市级提交结果请求入参:{}", str);
                    // Sent as a form parameter named gxData. A non-blank reply is parsed as a JSON
                    // array with one head per request.
                    res = HttpClientUtil.sendHttpClient(url, paramData);
                    if(StringUtils.isNotBlank(res)){
                        jsonArray = JSONArray.parseArray(res);
                    }
                    logger.info("提交结果请求、省厅返回结果:{}",res);
                } catch (Exception e) {
                    // A send or parse failure sets every record in this batch back to cxzt "0" and
                    // returns, so none of them keeps the "1" set by handle.
                    logger.error("提交结果请求、发送http请求失败:{}",e);
                    if(CollectionUtils.isNotEmpty(dataList)){
                        for (Map<String,Object> temp : dataList) {
                            String cxsqdh = (String) temp.get("cxsqdh");
                            GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(cxsqdh);
                            gxCxsq.setCxzt("0");
                            entityMapper.saveOrUpdate(gxCxsq,gxCxsq.getSqdh());
                        }
                    }
                    return;
                }
                // Only items whose head code is not "0000" are changed: code "2013" sets cxzt "5"
                // and any other code sets "0". Successful items keep cxzt "1".
                if(StringUtils.isNotBlank(res) && null != jsonArray){
                    for(int i=0;i<jsonArray.size();i++){
                        Map<String, Object> map = (Map<String, Object>) jsonArray.get(i);
                        Map<String, Object> temp = (Map<String, Object>) map.get("head");
                        String code = (String) temp.get("code");
                        if(!StringUtils.equals(code,"0000")){
                            String sqdhStr = (String) temp.get("sqdh");
                            GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(sqdhStr);
                            if(StringUtils.equals(code,"2013")){
                                gxCxsq.setCxzt("5");
                            }else{
                                gxCxsq.setCxzt("0");
                            }
                            entityMapper.saveOrUpdate(gxCxsq,gxCxsq.getSqdh());
                        }
                    }
                }else{
                    // A blank reply is treated like a failed send, and every record in the batch
                    // goes back to cxzt "0".
                    if(CollectionUtils.isNotEmpty(dataList)){
                        for (Map<String,Object> temp : dataList) {
                            String cxsqdh = (String) temp.get("cxsqdh");
                            GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(cxsqdh);
                            gxCxsq.setCxzt("0");
                            entityMapper.saveOrUpdate(gxCxsq,gxCxsq.getSqdh());
                        }
                    }
                }
            }
        }
    }

    /**
     * Produces the result for one request. Blank input yields an empty GxRespData, and any
     * AppException from the checks becomes a response carrying its code and message.
     */
    public GxRespData handle(String gxData) {
        GxRespData gxRespData = new GxRespData();
        if (StringUtils.isNotBlank(gxData)) {
            GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
            boolean flag = false;
            String cxjgbs = "";
            try {
                cxjgbs = gxReqData.getCxjgbs();
                checkRuleService.checkSqdhCxjgbs(gxReqData);
                String cxsqdh = gxReqData.getData().get("cxsqdh").toString();
                GxCxsq gxCxsq = gxCxsqService.getCxsqBySqdhCxjgbs(cxsqdh, cxjgbs);
                // When checkQxfkjl passes for this request number, the result is fetched at once
                // and the deadline check is skipped.
                flag = checkRuleService.checkQxfkjl(cxsqdh);
                if (flag) {
                    gxRespData = bdcxxService.getApplyResult(gxCxsq, gxReqData);
                    gxCxsq.setCxzt("1");
                    gxCxsq.setCxjgsj(new Date());
                    entityMapper.saveOrUpdate(gxCxsq, gxCxsq.getSqdh());
                    return gxRespData;
                }
                // A true result from getJgxxSfxz answers with code 3006 and empty data; false
                // leads to the deadline check.
                flag = checkRuleService.getJgxxSfxz(cxjgbs);
                if (!flag) {
                    GxJg gxJg = jgxxService.getGxjgByCxjgbs(cxjgbs);
                    if (null == gxJg) {
                        // A missing organisation record is reported through the AppException
                        // handler below.
                        throw new AppException(Constant.CXQXCW);
                    }
                    // The deadline is the apply time plus the organisation's fkqx days. For a
                    // request applied on day 1 with fkqx 3, the deadline is day 4. A run on day 2
                    // answers 3015 and leaves the record unchanged, while a run on day 5 fetches
                    // and stores the result.
                    int day = gxJg.getFkqx();
                    Date sqsj = gxCxsq.getSqsj();
                    Calendar c = Calendar.getInstance();
                    c.setTime(sqsj);
                    c.add(Calendar.DAY_OF_MONTH, day);
                    Date time = c.getTime();
                    if (time.compareTo(new Date()) > 0) {
                        int code = 3015;
                        gxRespData.setCode(String.valueOf(code));
                        gxRespData.setMsg(Constant.RESP_INFO.get(code));
                        gxRespData.setData(new HashMap<>());
                        return gxRespData;
                    } else {
                        gxRespData = bdcxxService.getApplyResult(gxCxsq, gxReqData);
                        gxCxsq.setCxzt("1");
                        gxCxsq.setCxjgsj(new Date());
                        entityMapper.saveOrUpdate(gxCxsq, gxCxsq.getSqdh());
                        return gxRespData;
                    }
                } else {
                    int code = 3006;
                    GxRespData respData = new GxRespData(code, Constant.RESP_INFO.get(code));
                    respData.setData(new HashMap<>());
                    return respData;
                }
            } catch (AppException a) {
                logger.error("ExcHandleCommitResultServiceImpl.handle.AppException:{}", a);
                GxRespData respData = new GxRespData(String.valueOf(a.getCode()), a.getMessage());
                respData.setData(new HashMap<>());
                return respData;
            }
        }
        return gxRespData;
    }

}
