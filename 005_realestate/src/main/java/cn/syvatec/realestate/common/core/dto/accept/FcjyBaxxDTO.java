package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 房产交易BaxxDTO
 */
@Data
public class FcjyBaxxDTO {
}
