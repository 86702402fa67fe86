/*
 * Certificate access by ID, by project or by query object, plus an update of a single certificate
 * by its ID.
 */
package cn.syvatec.realestate.certificate.core.service;

import cn.syvatec.realestate.common.core.domain.BdcZsDO;
import cn.syvatec.realestate.common.core.qo.certificate.BdcZsQO;

import java.util.List;

public interface BdcZsService {

    BdcZsDO queryBdcZs(String zsid);

    List<BdcZsDO> queryBdcZsByXmid(String xmid);

    List<BdcZsDO> listBdcZs(BdcZsQO bdcZsQO);

    int updateBdcZs(BdcZsDO bdcZsDO);
}
