package cn.syvatec.realestate.common.core.dto.rules;

import lombok.Data;

/**
 * 规则业务规则返回DTO
 */
@Data
public class GzYwgzResponseDTO {
}
