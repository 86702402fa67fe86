/*
 * Declares handlers keyed mostly by sqbh and jgbs; handleData is overloaded, with a void form
 * consuming a JSONArray and a txydm form returning String.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.model.GxReqData;

import com.alibaba.fastjson.JSONArray;

/**
 * des: 处理结果，将查询日志记录、接收数据解析
 */
public interface GxCxHandleService {

    void handleData(String sqbh, JSONArray data, String jgbs);

    void deleteHistoryData(String sqbh, String jgbs);

    /**
     * Argument order here is jgbs then sqbh, the reverse of deleteHistoryData; both are Strings,
     * so a swap compiles silently.
     */
    void deleteReceiveLog(String jgbs, String sqbh, String cxlx);

    void addReceiveLog(String jgbs, String sqbh, String zt, String cxlx);

    void receiveReportinfos(GxReqData reqData);

    String handleData(String txydm);

}
