/*
 * Declares query, insert and update of BdcWqbaLcGxDO, each taking and returning that record type.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcWqbaLcGxDO;

public interface BdcWqbaLcGxService {

    BdcWqbaLcGxDO queryWqbaLcGxDO(BdcWqbaLcGxDO bdcWqbaLcGxDO);

    BdcWqbaLcGxDO insertWqbaLcGxDO(BdcWqbaLcGxDO bdcWqbaLcGxDO);

    BdcWqbaLcGxDO updateWqbaLcGxDO(BdcWqbaLcGxDO bdcWqbaLcGxDO);
}
