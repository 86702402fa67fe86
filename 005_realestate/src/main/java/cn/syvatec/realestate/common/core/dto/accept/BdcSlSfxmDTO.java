/*
 * Nests the BdcSlSfxmSfbzDO rows under one sfxmdm and sfxmmc, the same two fields BdcSlSfxmPzDO
 * declares.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxmSfbzDO;

import java.util.List;

import lombok.Data;

/**
 * 不动产受理收费项目DTO
 */
@Data
public class BdcSlSfxmDTO {

    private String sfxmdm;

    private String sfxmmc;

    private List<BdcSlSfxmSfbzDO> bdcSlSfxmSfbzDOList;
}
