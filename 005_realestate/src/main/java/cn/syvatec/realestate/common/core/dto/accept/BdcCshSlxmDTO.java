package cn.syvatec.realestate.common.core.dto.accept;

import java.util.List;

import lombok.Data;

/**
 * 不动产初始化SlxmDTO
 */
@Data
public class BdcCshSlxmDTO {

    private List<BdcSlYwxxDTO> bdcSlYwxxDTOList;

    private String gzldyid;
}
