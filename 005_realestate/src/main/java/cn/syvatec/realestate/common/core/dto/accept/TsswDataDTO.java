/*
 * Bundles one BdcSlJbxxDO with four lists of BdcSlXmDO, BdcSlSqrDO, BdcSlJyxxDO and BdcSlHsxxDO
 * rows. No field has a default, so each list is null until set and must be checked before
 * iterating.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlHsxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJyxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSqrDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;

import java.util.List;

import lombok.Data;

/**
 * 推送税务数据DTO
 */
@Data
public class TsswDataDTO {

    private BdcSlJbxxDO bdcSlJbxxDO;

    private List<BdcSlXmDO> bdcSlXmDOList;

    private List<BdcSlSqrDO> bdcSlSqrDOList;

    private List<BdcSlJyxxDO> bdcSlJyxxDOList;

    private List<BdcSlHsxxDO> bdcSlHsxxDOList;
}
