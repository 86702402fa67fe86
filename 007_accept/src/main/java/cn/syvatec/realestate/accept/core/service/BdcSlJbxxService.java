/*
 * Declares BdcSlJbxxDO lookups by jbxxid, gzlslid or slbh plus insert, update and delete; the
 * implementation returns null when a lookup finds nothing.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;

/**
 * 受理基本信息
 */
public interface BdcSlJbxxService {

    BdcSlJbxxDO queryBdcSlJbxxByJbxxid(String jbxxid);

    BdcSlJbxxDO queryBdcSlJbxxByGzlslid(String gzlslid);

    BdcSlJbxxDO queryBdcSlJbxxBySlbh(String slbh, String type);

    BdcSlJbxxDO insertBdcSlJbxx(BdcSlJbxxDO bdcSlJbxxDO);

    Integer updateBdcSlJbxx(BdcSlJbxxDO bdcSlJbxxDO);

    Integer deleteBdcSlJbxxByJbxxid(String jbxxid);
}
