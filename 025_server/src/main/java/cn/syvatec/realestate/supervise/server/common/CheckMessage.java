/*
 * Declares a message check: checking a sent MessageClient, or its template's XML and file details,
 * into a CheckResultManage, plus a setup-and-cleanup hook around checks.
 */
package cn.syvatec.realestate.supervise.server.common;

import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.server.common.impl.CheckResultManage;

import org.springframework.stereotype.Service;

@Service
public interface CheckMessage {
    /**
     * 检查报文(发送的报文)
     */
    CheckResultManage checkMessage(MessageClient messages);

    /**
     * 检查之前的初始化以及结束之后的清除
     */
    void initAndClear();

    /**
     * 检查报文模板的信息(xml信息检查以及文件相关信息的完整性检查)
     */
    CheckResultManage checkMessageTemplate(MessageClient messages);
}
