package cn.syvatec.realestate.common.core.dto.analysis.count;

import lombok.Data;

/**
 * 不动产统计DTO
 */
@Data
public class BdcCountDTO {

    /** 分组的值 */
    private String mc;

    /** 数量 */
    private Integer sl;
}
