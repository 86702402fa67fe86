/*
 * Domain contract that creates a process instance from a BdcYwlc and returns nothing.
 */
package cn.syvatec.realestate.domain.init.service;

import cn.syvatec.realestate.domain.accept.entity.BdcYwlc;

public interface BdcYwlcService {
    /**
     * 创建流程实例
     */
    void creatProcessInstance(BdcYwlc ywlc);
}
