/*
 * Replaces archive with a no-op, so serve skips CheckRepeatService and only inserts.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import org.springframework.stereotype.Service;

/**
 * 新增登记：只写入新记录
 */
@Service
public class AddAbstractServe extends AbstractServeDetail {

    @Override
    protected void archive(java.util.List<Object> objects) {
    }
}
