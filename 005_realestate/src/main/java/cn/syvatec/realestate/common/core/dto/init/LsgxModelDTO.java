/*
 * Pairs an id string with a boxed Integer qllx, both null until set.
 */
package cn.syvatec.realestate.common.core.dto.init;

import lombok.Data;

/**
 * 历史关系DTO
 */
@Data
public class LsgxModelDTO {

    private Integer qllx;

    private String id;
}
