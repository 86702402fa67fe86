/*
 * Declares project-linking operations that either take a BdcCshSlxmDTO with a jbxxid and an xmids
 * string, or return a BdcSlXmLsgxDO for a single BdcSlXmDO.
 */
package cn.syvatec.realestate.accept.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmLsgxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcCshSlxmDTO;

public interface BdcWlzsService {

    void wlZs(BdcCshSlxmDTO bdcCshSlxmDTO, String jbxxid, String xmids);

    void wlZsDyaqxx(BdcCshSlxmDTO bdcCshSlxmDTO, String jbxxid, String xmids);

    BdcSlXmLsgxDO wlZsByWlxmid(String wlxmid, BdcSlXmDO bdcSlXmDO);

    /**
     * wltdz and wltdzNoInsert share the same parameters and return type.
     */
    BdcSlXmLsgxDO wltdz(String fcxmid, String fcbdcqz, BdcSlXmDO bdcSlXmDO);

    BdcSlXmLsgxDO wltdzNoInsert(String fcxmid, String fcbdcqz, BdcSlXmDO bdcSlXmDO);
}
