/*
 * Lombok @Data bean of four string fields with generated accessors and equality.
 */
package cn.syvatec.realestate.domain.exchange.entity.spfbaxxCx;

import lombok.Data;

/**
 * 备案权利人
 */
@Data
public class SpfBaxxQlr {

    private String qlrmc;

    private String zjzl;

    private String zjh;

    private String qlrlb;
}
