/*
 * Declares reading the BdcSlTdcrjDO of an xmid and inserting one, which returns nothing.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlTdcrjDO;

/**
 * 受理土地出让金
 */
public interface BdcSlTdcrjService {

    BdcSlTdcrjDO queryBdcSlTdcrjByXmid(String xmid);

    void insertBdcSlTdcrj(BdcSlTdcrjDO bdcSlTdcrjDO);
}
