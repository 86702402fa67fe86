/*
 * Holds a bdcdyh with three Boolean flags that may be null, true or false.
 */
package cn.syvatec.realestate.common.core.dto.building;

import lombok.Data;

/**
 * 不动产单元号状态（查封、锁定、异议）
 */
@Data
public class BdcdyhZtResponseDTO {

    private Boolean xscfcs;

    private String bdcdyh;

    private Boolean xssdcs;

    private Boolean xsyycs;
}
