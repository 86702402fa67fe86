package cn.syvatec.realestate.common.core.dto.rules;

import lombok.Data;

/**
 * 规则组合返回DTO
 */
@Data
public class GzZhResponseDTO {
}
