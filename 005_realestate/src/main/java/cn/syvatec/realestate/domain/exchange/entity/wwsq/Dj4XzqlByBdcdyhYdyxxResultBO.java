/*
 * Holds one mortgage record as plain fields, and Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString, so the class has no logic of its own.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Mortgage record returned when querying restricted rights by real estate unit number.
 */
@Data
public class Dj4XzqlByBdcdyhYdyxxResultBO {
    private String bdcdybh;

    private String bdcdyh;

    private String bdcdjzmh;

    private String dyqr;

    private String dyje;

    private String dykssj;

    private String dyjssj;

    private String djsj;

    private String qszt;

    private String qsztmc;

    private String fj;

    private String dyfs;

    private String dyfsmc;

    private String dyr;

    private String dyqrzjh;

    private String dyqrzjzl;

    private String dyqrzjzlmc;

    private String dymj;

    /**
     * This is the only numeric field; every other value, dyje included, is kept as an unparsed
     * String.
     */
    private BigDecimal zgzqe;

    private String dyrzjh;

}
