/*
 * Lombok @Data bean holding code, msg and a dzdz string.
 */
package cn.syvatec.realestate.domain.exchange.entity.queryZzdzxx;

import lombok.Data;

/**
 * 电子证照地址
 */
@Data
public class BdcZzdzResponseDTO {

    private String code;

    private String msg;

    private String dzdz;
}
