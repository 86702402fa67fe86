/*
 * Declares a lookup of a BdcSlYcslDjywDzbDO by example and a Boolean check on a gzldyid.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlYcslDjywDzbDO;

public interface BdcSlYcslDjywDzbService {

    BdcSlYcslDjywDzbDO queryYcslDjywDzb(BdcSlYcslDjywDzbDO bdcSlYcslDjywDzbDO);

    Boolean checkIsYcslLc(String gzldyid);
}
