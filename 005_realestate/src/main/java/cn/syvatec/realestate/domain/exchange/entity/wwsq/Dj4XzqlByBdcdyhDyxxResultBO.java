/*
 * Holds nineteen String fields and one BigDecimal as a Lombok @Data bean. It gets generated
 * accessors, equals, hashCode and toString, and has no behaviour of its own.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.math.BigDecimal;

/**
 * @description 抵押信息
 */
@Data
public class Dj4XzqlByBdcdyhDyxxResultBO {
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
     * This is the only field that is not a String. Lombok's equals uses BigDecimal.equals, so 1.0
     * and 1.00 compare as unequal.
     */
    private BigDecimal zgzqe;
    private String dyrzjh;
}
