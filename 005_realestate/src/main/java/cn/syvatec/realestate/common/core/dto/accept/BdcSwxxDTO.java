/*
 * Holds sqrlb, nsrsbh and wszt strings with ynse as a boxed Double.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 不动产税务信息DTO
 */
@Data
public class BdcSwxxDTO {

    private String sqrlb;

    private String nsrsbh;

    private Double ynse;

    private String wszt;
}
