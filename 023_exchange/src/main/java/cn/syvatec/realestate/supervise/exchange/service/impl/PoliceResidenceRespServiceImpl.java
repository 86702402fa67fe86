/*
 * Forwards a residence-record result query to an external web service and turns its reply into a
 * GxRespData whose cxjg carries the returned records. excute takes the endpoint and input fields
 * from the business type cxywlb and the values from the first entry of cxywcs. It sends each field
 * as in0, here to operation HjxxCxFk. The reply is expected to nest code and msg under head and
 * the records under data. checkInfos hands validation to CheckRuleServiceImpl.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxRczdMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.WebServiceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PoliceResidenceRespServiceImpl extends DefaultPoliceServiceImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(PoliceResidenceRespServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private GxRczdMapper gxRczdMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用公安部门查询结果接口开始，开始时间：" + System.currentTimeMillis());
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
        Map<String, String> serviceParam = Maps.newHashMap();
        String resultJson = "";
        if (CollectionUtils.isNotEmpty(rcZdList)) {
            // A missing or blank field throws AppException 3014. With several fields, each sends
            // its own request and resultJson keeps only the last reply.
            for (GxRcZd gxrczd : rcZdList) {
                if (null != paramData.get(gxrczd.getZddm()) && StringUtils.isNotBlank(paramData.get(gxrczd.getZddm()).toString())) {
                    serviceParam.put("in0", paramData.get(gxrczd.getZddm()).toString());
                    LOGGER.info("调用公安户籍部门查询结果接口开始执行，开始时间：" + System.currentTimeMillis());
                    resultJson = WebServiceUtil.sendRequest(url, "http://service.wsdl.bdcServices.ws.com", "HjxxCxFk", serviceParam);
                    LOGGER.info("调用公安户籍部门查询查询结果接口结束执行，结束时间：{}，公安返回结果：{}", System.currentTimeMillis(), resultJson);
                } else {
                    LOGGER.info("调调用公安户籍部门查询查询结果接口执行异常：{}", serviceParam.toString());
                    throw new AppException(3014);
                }
            }
        }
        GxRespData gxRespData = new GxRespData();
        // Shared by every branch below, so cxjg stays an empty list unless the remote code is
        // 0000.
        List resList = Lists.newArrayList();
        if (StringUtils.isNotBlank(resultJson)) {
            JSONObject jsonObject = JSONObject.parseObject(resultJson);
            // The reply must contain a head object whose code is a string, as the casts below
            // assume.
            Map<String, Object> headMap = (Map<String, Object>) jsonObject.get("head");
            String code = (String) headMap.get("code");
            String msg = (String) headMap.get("msg");
            List<Map<String, Object>> dataList =  (List<Map<String, Object>>) jsonObject.get("data");
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            respHead.put("code", code);
            respHead.put("msg", msg);
            gxRespData.setHead(respHead);
            // Records are copied only on success code 0000. For example, head code 0001 with three
            // data entries still yields an empty cxjg, while the remote code and msg are kept in
            // the head.
            if(StringUtils.equals("0000",code)){
                resList.addAll(dataList);
                respData.put("cxjg", resList);
            }else{
                respData.put("cxjg", resList);
            }
            gxRespData.setData(respData);
        } else {
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            respHead.put("code", 3007);
            respHead.put("msg", Constant.getMsg(3007));
            respData.put("cxjg", resList);
            gxRespData.setHead(respHead);
            gxRespData.setData(respData);
        }
        return gxRespData;
    }

    /**
     * Returns true whenever checkYwlbrc returns without throwing.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
}
