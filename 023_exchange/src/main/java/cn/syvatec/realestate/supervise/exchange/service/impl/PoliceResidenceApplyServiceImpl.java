/*
 * Forwards a residence-record query application to an external web service and wraps its reply in
 * a GxRespData. excute takes the endpoint address and the list of input field definitions from the
 * business type cxywlb. It reads those fields from the first entry of cxywcs and sends each one as
 * parameter in0 to operation HjxxCxSq. Only code and msg from the reply are passed on, and cxjg is
 * an empty list in every outcome. checkInfos hands request validation to CheckRuleServiceImpl.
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

import com.alibaba.fastjson.JSON;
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

public class PoliceResidenceApplyServiceImpl extends DefaultPoliceServiceImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(PoliceResidenceApplyServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private GxRczdMapper gxRczdMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    /**
     * Every configured field must be present and non-blank, or AppException 3014 is thrown. If the
     * field list is empty, no call is made, resultJson stays empty and the reply falls to code
     * 3007.
     */
    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用公安部门查询申请接口开始，开始时间：" + System.currentTimeMillis());
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        // When no GxYwlb row matches cxywlb, url stays empty and is still passed to sendRequest.
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        // cxywcs must hold at least one entry; only index 0 is read and any further entries are
        // ignored.
        Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
        Map<String, String> serviceParam = Maps.newHashMap();
        String resultJson = "";
        GxRespData gxRespData = new GxRespData();
        if (CollectionUtils.isNotEmpty(rcZdList)) {
            // Each field sends its own request under the same in0 key, so resultJson keeps only
            // the last reply. For example, fields A then B give two requests, and only B's
            // response is parsed.
            for (GxRcZd gxrczd : rcZdList) {
                if (null != paramData.get(gxrczd.getZddm()) && StringUtils.isNotBlank(paramData.get(gxrczd.getZddm()).toString())) {
                    serviceParam.put("in0", paramData.get(gxrczd.getZddm()).toString());
                    LOGGER.info("调用公安户籍部门查询申请接口开始执 行，开始时间：" + System.currentTimeMillis());
                    resultJson = WebServiceUtil.sendRequest(url, "http://service.wsdl.bdcServices.ws.com", "HjxxCxSq", serviceParam);
                    LOGGER.info("调用公安户籍部门查询申请接口结束执行，结束时间：{}，公安返回结果：{}", System.currentTimeMillis(), resultJson);
                } else {
                    LOGGER.info("调用公安户籍部门查询申请接口结束执行异常：{}", serviceParam.toString());
                    throw new AppException(3014);
                }
            }
        }
        // code and msg are read from the top level of the reply JSON as strings and copied into
        // the head unchanged.
        if (StringUtils.isNotBlank(resultJson)) {
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            JSONObject jsonObject = JSON.parseObject(resultJson);
            String code = (String) jsonObject.get("code");
            String msg = (String) jsonObject.get("msg");
            respHead.put("code", code);
            respHead.put("msg", msg);
            gxRespData.setHead(respHead);
            respData.put("cxjg", Lists.newArrayList());
            gxRespData.setData(respData);
        } else {
            // A blank reply, including the case where no call was made, maps to code 3007 with its
            // message from Constant.
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            respHead.put("code", 3007);
            respHead.put("msg", Constant.getMsg(3007));
            respData.put("cxjg", Lists.newArrayList());
            gxRespData.setHead(respHead);
            gxRespData.setData(respData);
        }
        return gxRespData;
    }

    /**
     * Returns true whenever checkYwlbrc returns without throwing; a failed check shows up only as
     * an exception.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
}
