/*
 * Fetches the police department's answer through WebServiceUtil.sendRequest with operation
 * cxJmXxFk and wraps it as GxRespData. The endpoint address and the required input fields come
 * from the mappers for the request's cxywlb. Each field's value from the first cxywcs object is
 * sent as in0, in the same way as the apply service. The reply is read as JSON with head and data
 * objects, and its data becomes the single cxjg entry only when head.code is 0000.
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

public class PoliceIdRespServiceImpl extends DefaultPoliceServiceImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(PoliceIdRespServiceImpl.class);
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private GxRczdMapper gxRczdMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;


    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用公安部门查询结果接口开始，开始时间："+System.currentTimeMillis());
        // Remains empty when cxywlb has no GxYwlb, and the request is still sent to it.
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }

        // Requires cxywcs to be a non-empty JSONArray of maps; only its first element supplies
        // values.
        Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
        Map<String, String> serviceParam = Maps.newHashMap();
        String resultJson="";
        if (CollectionUtils.isNotEmpty(rcZdList)) {
            for (GxRcZd gxrczd : rcZdList) {
                // A missing or blank configured field throws AppException(3014). Each present
                // field triggers its own request, and resultJson keeps only the last reply.
                if (null != paramData.get(gxrczd.getZddm()) && StringUtils.isNotBlank(paramData.get(gxrczd.getZddm()).toString())) {
                    serviceParam.put("in0", paramData.get(gxrczd.getZddm()).toString());
                        LOGGER.info("调用公安部门查询结果接口开始执行，开始时间："+System.currentTimeMillis());
                        resultJson = WebServiceUtil.sendRequest(url, "http://service.wsdl.bdcServices.ws.com", "cxJmXxFk",
                                serviceParam);
                    LOGGER.info("调用公安部门查询查询结果接口结束执行，结束时间：{}，公安返回结果：{}",System.currentTimeMillis(),resultJson);
                } else {
                    throw new AppException(3014);
                }
            }
        }

        GxRespData gxRespData = new GxRespData();

        // Starts empty and is shared by all branches, so cxjg stays an empty list unless the reply
        // reports success.
        List resList = Lists.newArrayList();
        if(StringUtils.isNotBlank(resultJson)){
            JSONObject jsonObject  =JSONObject.parseObject(resultJson);
            // Unlike the apply service, code and msg come from the reply's head object, and the
            // payload from its data object.
            Map<String, Object> headMap =  (Map<String, Object>) jsonObject.get("head");
            String code = (String) headMap.get("code");
            String msg = (String) headMap.get("msg");
            Map<String, Object> dataMap = (Map<String, Object>) jsonObject.get("data");

            Map<String,Object> respHead = Maps.newHashMap();
            Map<String,Object> respData = Maps.newHashMap();
            respHead.put("code",code);
            respHead.put("msg",msg);
            gxRespData.setHead(respHead);

            // Example: head.code "0000" with data {…} gives cxjg = [that data map]. Any other
            // code, such as "1001", leaves cxjg empty while the head still passes on the reply's
            // code and msg.
            if(StringUtils.equals("0000",code)){
                resList.add(dataMap);
                respData.put("cxjg",resList);
            }else{
                respData.put("cxjg",resList);
            }
            gxRespData.setData(respData);
        }else {
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            // Integer 3007 is used whenever there is no reply text, which includes the case where
            // no input fields are configured.
            respHead.put("code",3007);
            respHead.put("msg",Constant.getMsg(3007));
            respData.put("cxjg", resList);
            gxRespData.setHead(respHead);
            gxRespData.setData(respData);
        }
        return gxRespData;
    }

    /**
     * Returns true whenever checkYwlbrc returns normally; there is no false path here.
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        //校验入参
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
}
