/*
 * Base for the message checks: each one holds an enabled switch and a code fixed when it is built,
 * plus a serviceError flag that setServiceError changes. checkMessageTemplate passes the messages
 * straight to the subclass's checkMessage.
 */
package cn.syvatec.realestate.supervise.server.common.impl;

import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.server.common.CheckMessage;

/**
 * 报文检查的基类：每个检查有启用标记和检查编码
 */
public abstract class AbstractCheckMessage implements CheckMessage {
    /**
     * 检查是否启用
     */
    private final boolean enabled;
    /**
     * 检查编码
     */
    private final String code;
    /**
     * 检查服务本身是否正常（检查过程出现异常时为false）
     */
    private boolean serviceError = true;

    public AbstractCheckMessage(boolean enabled, String code) {
        this.enabled = enabled;
        this.code = code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setServiceError(boolean serviceError) {
        this.serviceError = serviceError;
    }

    @Override
    public abstract CheckResultManage checkMessage(MessageClient messages);

    /**
     * Puts serviceError back to its starting value of true, so a flag set during an earlier check
     * does not carry over.
     */
    @Override
    public void initAndClear() {
        serviceError = true;
    }

    @Override
    public CheckResultManage checkMessageTemplate(MessageClient messages) {
        return checkMessage(messages);
    }
}
