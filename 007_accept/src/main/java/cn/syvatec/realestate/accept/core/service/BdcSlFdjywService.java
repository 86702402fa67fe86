/*
 * Each implementation reports the codes it handles through getInterfaceCode and initializes its
 * data from a BdcSlCshDTO in initFdjywxx.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.dto.accept.BdcSlCshDTO;

import java.util.Set;

/**
 * 非登记业务（查档、修正等流程）信息初始化：按工作流定义ID选择实现
 */
public interface BdcSlFdjywService {

    Set<String> getInterfaceCode();

    void initFdjywxx(BdcSlCshDTO bdcSlCshDTO);
}
