/*
 * Mirrors BdcGzZhDO's three String fields but carries no table or key annotations.
 */
package cn.syvatec.realestate.common.core.dto.rules;

import lombok.Data;

/**
 * 规则组合返回DTO
 */
@Data
public class GzZhResponseDTO {

    private String zhid;

    /** 规则组合名称 */
    private String gzzhmc;

    /** 规则条件 */
    private String gztj;
}
