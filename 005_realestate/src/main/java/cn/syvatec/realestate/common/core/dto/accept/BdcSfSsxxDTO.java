package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 不动产SfSsxxDTO
 */
@Data
public class BdcSfSsxxDTO {
}
