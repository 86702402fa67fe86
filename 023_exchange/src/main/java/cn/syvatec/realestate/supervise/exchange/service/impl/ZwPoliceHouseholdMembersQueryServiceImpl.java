/*
 * Queries a remote household-member service for the identity numbers carried in the request and
 * returns the cleaned-up data section. The endpoint address comes from GxYwlbMapper, and the
 * parameter field codes come from GxRczdMapper, both keyed by the business category cxywlb. The
 * value under those field codes in the first cxywcs item is turned by toInList into a quoted IN
 * list. That list goes into a GMSFHM condition, sent together with paging settings and a validate
 * block from configuration. The request goes through HttpClientUtil with a configured token
 * header. Before the data section is returned, its executionTime and periodTime entries are
 * removed.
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
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ZwPoliceHouseholdMembersQueryServiceImpl extends DefaultBigDataPlatformServiceImpl {


    private static final Logger LOGGER = LoggerFactory.getLogger(ZwPoliceHouseholdMembersQueryServiceImpl.class);
    @Autowired
    private GxYwlbMapper gxYwlbMapper;
    @Autowired
    private GxRczdMapper gxRczdMapper;
    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("公安厅户成员信息查询接口开始，开始时间：" + System.currentTimeMillis());
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");
        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        Map<String, Object> serviceParam = Maps.newHashMap();
        Map<String, String> head = Maps.newHashMap();
        // A fixed token read from configuration, unlike the bearer token that the other services
        // here fetch at runtime.
        head.put("token", AppConfig.getProperty("zw.police.household.members.token"));
        LOGGER.info("---公安厅户成员信息查询接口请求头：" + head.keySet().toString());
        try {
            // Only the first element of cxywcs is read. A missing or empty array throws here and
            // is reported as error 3014.
            Map<String, Object> paramData = (Map) cxywcs.get(0);
            Map<String, Object> param = Maps.newHashMap();
            // Each field overwrites the same condition key, so only the last field's value counts.
            // With no fields, no condition is sent at all. Example: a value of a, 'b' gives 1=1
            // and GMSFHM in ('a','b').
            if (CollectionUtils.isNotEmpty(rcZdList)) {
                for (GxRcZd gxrczd : rcZdList) {
                    param.put("condition", "1=1 and GMSFHM in (" + toInList(paramData.get(gxrczd.getZddm())) + ")");
                }
            }
            // Paging limits are passed through as configured strings, with no conversion or range
            // check here.
            param.put("cnt", AppConfig.getProperty("zw.police.household.members.cnt"));
            param.put("minRownum", AppConfig.getProperty("zw.police.household.members.minRownum"));
            param.put("maxRownum", AppConfig.getProperty("zw.police.household.members.maxRownum"));
            param.put("requiredItems", "");
            serviceParam.put("required", param);
            // The validate block must hold JSON object text in configuration; malformed text
            // throws and is reported as 3014.
            serviceParam.put("validate", JSON.parseObject(AppConfig.getProperty("zw.police.household.members.validate")));
            LOGGER.info("---公安厅户成员信息查询接口参数：" + JSON.toJSONString(serviceParam));
        } catch (Exception e) {
            LOGGER.error("ZwPoliceHouseholdMembersQueryServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014, new Object[0]);
        }
        String resultJson;
        try {
            LOGGER.info("---调用公安厅户成员信息查询接口开始，开始时间：" + System.currentTimeMillis());
            // An IOException from the HTTP call becomes AppException 4001.
            resultJson = HttpClientUtil.sendHttpClient(url, serviceParam, head);
            LOGGER.info("---调用公安厅户成员信息查询接口结束，结束时间：" + System.currentTimeMillis());
            LOGGER.info("---公安厅户成员信息查询接口结果resultJson:" + resultJson);
        } catch (IOException e) {
            LOGGER.error("ZwPoliceHouseholdMembersQueryServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001, new Object[0]);
        }
        GxRespData gxRespData = new GxRespData();
        try {
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            if (StringUtils.isNotBlank(resultJson)) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject != null) {
                    // The data field is read as text and parsed again, so it is handled the same
                    // way whether it arrives as a nested object or as JSON text. When it is
                    // absent, the parse gives null and the data section is set to null.
                    JSONObject dataJsonObject = JSON.parseObject(jsonObject.getString("data"));
                    if (dataJsonObject != null) {
                        // Remote timing fields are removed so that only query results reach the
                        // caller.
                        if (dataJsonObject.containsKey("executionTime")) {
                            dataJsonObject.remove("executionTime");
                        }
                        if (dataJsonObject.containsKey("periodTime")) {
                            dataJsonObject.remove("periodTime");
                        }
                    }
                    respData = dataJsonObject;
                }
                respHead.put("msg", jsonObject.getString("message"));
                // The code is 0000 whenever the body is not blank, whatever the remote result; the
                // message is taken from the remote message field.
                respHead.put("code", "0000");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            } else {
                // A blank body yields code 3007 with its configured message and an empty data map.
                respHead.put("msg", Constant.getMsg(3007));
                respHead.put("code", "3007");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            LOGGER.error("ZwPoliceHouseholdMembersQueryServiceImpl.excute.Exception !{}", e);
            throw new AppException(4001, new Object[0]);
        }
        LOGGER.info("公安厅户成员信息查询接口结束，结束时间：" + System.currentTimeMillis());
        return gxRespData;
    }


    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        this.checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    /**
     * Builds a SQL IN list from a comma-separated value. Each item is trimmed and has one pair of
     * surrounding single quotes removed. Inner quotes are then doubled, and the item is wrapped in
     * quotes again. Example: a, 'b', c'd gives 'a','b','c''d'. An empty string gives '', and a
     * trailing comma adds no item because split drops trailing empties.
     */
    private static String toInList(Object value) {
        if (value == null) {
            // A missing value yields the bare word null, so the condition becomes GMSFHM in
            // (null).
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : String.valueOf(value).split(",")) {
            String id = item.trim();
            // The length check keeps a lone quote from being stripped; it is kept and ends up as
            // ''''.
            if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1);
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("'").append(id.replace("'", "''")).append("'");
        }
        return sb.toString();
    }
}
