package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 不动产受理选择台账配置DTO
 */
@Data
public class BdcSlXztzPzDTO {
}
