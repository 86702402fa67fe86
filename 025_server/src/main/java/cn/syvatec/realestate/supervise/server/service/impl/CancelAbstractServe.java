/*
 * Turns off the insert hook, so serve ends once CheckRepeatService has handled the parsed
 * entities.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import org.springframework.stereotype.Service;

/**
 * 取消登记：旧记录移入历史表，不写入新记录
 */
@Service
public class CancelAbstractServe extends AbstractServeDetail {

    @Override
    protected boolean saveNew() {
        return false;
    }
}
