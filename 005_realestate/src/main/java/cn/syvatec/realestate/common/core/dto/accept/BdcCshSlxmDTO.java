/*
 * Pairs one gzldyid with a list of BdcSlYwxxDTO entries; the list stays null until set.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import java.util.List;

import lombok.Data;

/**
 * 不动产初始化受理项目DTO
 */
@Data
public class BdcCshSlxmDTO {

    private List<BdcSlYwxxDTO> bdcSlYwxxDTOList;

    private String gzldyid;
}
