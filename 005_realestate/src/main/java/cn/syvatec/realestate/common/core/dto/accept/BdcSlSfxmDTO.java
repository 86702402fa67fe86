package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 不动产受理收费项目DTO
 */
@Data
public class BdcSlSfxmDTO {
}
