/*
 * Declares BdcSlXmDO reads by xmid, xmid list, jbxxid with sfzlcsh, or gzlslid, plus an update;
 * BdcSlJyxxServiceImpl relies on the xmid and gzlslid reads.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;

import java.util.List;

/**
 * 受理项目
 */
public interface BdcSlXmService {

    BdcSlXmDO queryBdcSlXmByXmid(String xmid);

    List<BdcSlXmDO> listBdcSlXmByXmids(List<String> xmids);

    List<BdcSlXmDO> listBdcSlXmByJbxxid(String jbxxid, String sfzlcsh);

    List<BdcSlXmDO> listBdcSlXmByGzlslid(String gzlslid);

    Integer updateBdcSlXm(BdcSlXmDO bdcSlXmDO);
}
