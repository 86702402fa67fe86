package cn.syvatec.realestate.common.core.dto.analysis.count;

import lombok.Data;

/**
 * 不动产统计DTO
 */
@Data
public class BdcCountDTO {
}
