package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 限购信息DTO
 */
@Data
public class XgxxDTO {
}
