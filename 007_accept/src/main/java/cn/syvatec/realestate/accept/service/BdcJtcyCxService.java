/*
 * Declares operations keyed by gzlslid, two of them void, plus an upload that takes a
 * BdcFileBase64DTO and a grouping query.
 */
package cn.syvatec.realestate.accept.service;

import cn.syvatec.realestate.common.core.dto.accept.BdcFileBase64DTO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlJtcyGroupDTO;
import cn.syvatec.realestate.common.core.vo.accept.ui.BdcJtcyCxYmxxVO;

import java.util.List;

public interface BdcJtcyCxService {

    void queryHyxxAndGenerateFile(String gzlslid);

    void queryHjxxAndGenerateFile(String gzlslid);

    void uploadScreenShot(BdcFileBase64DTO bdcFileBase64DTO);

    BdcJtcyCxYmxxVO queryJtcyYmxx(String gzlslid);

    /**
     * The result is a list of groups, each group its own list of BdcSlJtcyGroupDTO, for one xmid
     * and sqrlb.
     */
    List<List<BdcSlJtcyGroupDTO>> getSqrxxGroupByJtWithSqrlb(String xmid, String sqrlb);
}
