package cn.syvatec.realestate.common.core.dto.building;

import lombok.Data;

/**
 * Bdcdyh状态返回DTO
 */
@Data
public class BdcdyhZtResponseDTO {

    private Boolean xscfcs;

    private String bdcdyh;

    private Boolean xssdcs;

    private Boolean xsyycs;
}
