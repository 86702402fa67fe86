/*
 * Declares listing, adding and deleting the links between a rule combination (zhid) and its
 * business rules. Links can be deleted one at a time by gxid or all at once for a combination.
 */
package cn.syvatec.realestate.rules.core.service;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;

import java.util.List;

/**
 * 规则组合与业务规则的关系服务
 */
public interface BdcGzZhGxService {

    List<BdcGzZhGxDO> listBdcGzZhGxByZhid(String zhid);

    BdcGzZhGxDO insertBdcGzZhGx(BdcGzZhGxDO bdcGzZhGxDO);

    Integer deleteBdcGzZhGxByGxid(String gxid);

    Integer deleteBdcGzZhGxByZhid(String zhid);
}
