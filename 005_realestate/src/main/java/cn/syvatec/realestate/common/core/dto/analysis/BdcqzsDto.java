package cn.syvatec.realestate.common.core.dto.analysis;

import lombok.Data;

/**
 * Bdcqzs
 */
@Data
public class BdcqzsDto {
}
