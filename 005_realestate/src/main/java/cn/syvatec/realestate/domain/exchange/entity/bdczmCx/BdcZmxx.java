/*
 * Lombok @Data bean of six string fields, with generated accessors, equals, hashCode and toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdczmCx;

import lombok.Data;

/**
 * 证明信息
 */
@Data
public class BdcZmxx {

    private String bdcdjzmh;

    private String bdcdyh;

    private String zl;

    private String qlr;

    private String ywr;

    private String qszt;
}
