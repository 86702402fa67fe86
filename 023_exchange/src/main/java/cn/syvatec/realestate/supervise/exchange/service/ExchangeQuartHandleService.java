/*
 * Declares three void handlers, each taking jgbs plus either a receive string or a sqbh; their
 * results show only as side effects, never as return values.
 */
package cn.syvatec.realestate.supervise.exchange.service;

public interface ExchangeQuartHandleService {

    /**
     * @des 处理申请，处理响应申请数据，将申请数据保至历史表中
     **/
    void handleReceiveApply(String jgbs, String receive, String cxlx);

    /**
     * @des 获取不动产查询结果，当机构已填报dm_ywlb返回文件时，删除对应的通知单
     **/
    void handleCommitResult(String jgbs, String receive);

    /**
     * @des 处理查询结果： 处理查询数据，并将查询结果反馈至原区县
     **/
    void handleReceiveDoc(String jgbs, String sqbh);
}
