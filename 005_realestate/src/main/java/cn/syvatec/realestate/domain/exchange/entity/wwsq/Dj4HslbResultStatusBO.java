/*
 * Status record of Integer flags for a property unit, whose meanings are given by the comments on
 * the flags.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4HslbResultStatusBO {
    //1 已抵押 0 未抵押
    private Integer sfdy;
    //1 已预告 0 未预告
    private Integer sfyg;
    //1 已查封 0 未查封
    private Integer sfcf;
    /**
     * Every flag is a boxed Integer, so an unset flag stays null rather than defaulting to 0.
     */
    private Integer sfycf;
    private Integer sfsd;
    private Integer sftddy;
    private Integer sfydy;
}
