package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.model.GxReqData;

import com.alibaba.fastjson.JSONArray;

import java.util.Map;

/**
 * checkRule reports only pass or fail. checkBtzd returns its findings as a map keyed by the
 * implementation.
 */
public interface CheckRuleService {

    /**
     * 执行校验规则
     *
     * @param fields
     * @param gxReqData
     * @return boolean
     **/
    boolean checkRule(String[] fields, GxReqData gxReqData);

    /**
     * 校验表头字段
     *
     * @param btzd
     * @param dataArray
     * @return java.util.Map<java.lang.String , java.lang.Object>
     **/
    Map<String, Object> checkBtzd(String btzd, JSONArray dataArray);
}
