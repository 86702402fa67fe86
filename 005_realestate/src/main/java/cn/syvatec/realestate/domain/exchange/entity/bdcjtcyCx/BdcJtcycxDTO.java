/*
 * Lombok @Data bean of four string fields with generated accessors and equality.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcjtcyCx;

import lombok.Data;

/**
 * 家庭成员
 */
@Data
public class BdcJtcycxDTO {

    private String xm;

    private String zjh;

    private String yhzgx;

    private String hh;
}
