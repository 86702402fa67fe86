/*
 * Declares query, save and delete of BdcSlCdxxDO records; save returns the record, and delete
 * takes both a cdxxid and an xmid.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlCdxxDO;
import cn.syvatec.realestate.common.core.qo.init.BdcCdxxQO;

public interface BdcSlCdxxService {

    BdcSlCdxxDO queryBdcCdxx(BdcCdxxQO bdcCdxxQO);

    BdcSlCdxxDO saveBdcCdxx(BdcSlCdxxDO bdcSlCdxxDO);

    int deleteBdcCdxx(String cdxxid,String xmid);
}
