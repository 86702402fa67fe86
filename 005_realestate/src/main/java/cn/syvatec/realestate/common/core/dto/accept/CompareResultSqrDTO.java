/*
 * Holds five String fields, among them sqrid, sqrmc and sqrlb, which BdcSlSqrDO also declares.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 比对结果申请人DTO
 */
@Data
public class CompareResultSqrDTO {

    private String sqrzjzl;

    private String sqrid;

    private String sqrmc;

    private String sqrzjh;

    private String sqrlb;
}
