/*
 * Declares one read: all BdcSlFwxxDO rows for an xmid, which the implementation orders by fwxxid.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwxxDO;

import java.util.List;

/**
 * 受理房屋信息
 */
public interface BdcSlFwxxService {

    List<BdcSlFwxxDO> listBdcSlFwxxByXmid(String xmid);
}
