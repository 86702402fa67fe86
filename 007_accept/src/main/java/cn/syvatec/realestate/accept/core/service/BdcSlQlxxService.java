/*
 * Implementations list the codes they serve through getInterfaceCode and load that BdcSlQl for an
 * xmid.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlQl;

import java.util.Set;

/**
 * 受理权利信息：按权利类型代码选择实现
 */
public interface BdcSlQlxxService {

    Set<String> getInterfaceCode();

    BdcSlQl queryBdcSlQl(String xmid);
}
