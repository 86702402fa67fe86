package cn.syvatec.realestate.common.core.dto.exchange.swxx;

import lombok.Data;

/**
 * 查询税务信息返回DTO
 */
@Data
public class QuerySwxxResponseDTO {
}
