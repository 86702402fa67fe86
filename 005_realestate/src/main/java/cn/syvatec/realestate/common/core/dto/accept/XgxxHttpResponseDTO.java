package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 限购信息返回DTO
 */
@Data
public class XgxxHttpResponseDTO {
}
