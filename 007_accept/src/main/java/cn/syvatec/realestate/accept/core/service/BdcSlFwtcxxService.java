/*
 * Declares insert, delete and list of BdcSlFwtcxxDO rows by xmid, optionally narrowed by sqrlb
 * and, for delete, by sqrid.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwtcxxDO;

import java.util.List;

/**
 * 受理房屋套次信息
 */
public interface BdcSlFwtcxxService {

    void addBdcSlFwtcxx(List<BdcSlFwtcxxDO> bdcSlFwtcxxDOList, String xmid, String sqrlb);

    Integer deleteBdcSlFwtcxxByXmid(String xmid, String sqrlb, String sqrid);

    List<BdcSlFwtcxxDO> listBdcSlFwtcxxByXmid(String xmid, String sqrlb);
}
