package cn.syvatec.realestate.common.core.dto.init;

import lombok.Data;

/**
 * 历史关系DTO
 */
@Data
public class LsgxModelDTO {

    private String qllx;

    private String id;
}
