/*
 * Declares BdcSlSqrDO reads by xmid and sqrlb or by sqrid, and an update returning an Integer.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlSqrDO;

import java.util.List;

/**
 * 受理申请人
 */
public interface BdcSlSqrService {

    List<BdcSlSqrDO> listBdcSlSqrByXmid(String xmid, String sqrlb);

    BdcSlSqrDO queryBdcSlSqrBySqrid(String sqrid);

    Integer updateBdcSlSqr(BdcSlSqrDO bdcSlSqrDO);
}
