/*
 * Declares lookups for other rule checks: a combination relation by yzbsm, and prompt details from
 * a query object.
 */
package cn.syvatec.realestate.rules.service;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzQtYzQO;

public interface RulesQtyzService {

    BdcGzZhGxDO queryBdcGzZhGx(String yzbsm);

    BdcGzyzTsxxDTO queryBdcGzyzTsxx(BdcGzQtYzQO bdcGzQtYzQO);

}
