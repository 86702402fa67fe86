package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 房产交易备案信息DTO
 */
@Data
public class FcjyBaxxDTO {
}
