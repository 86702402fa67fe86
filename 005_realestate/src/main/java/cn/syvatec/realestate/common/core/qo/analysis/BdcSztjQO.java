/*
 * Holds filter strings plus a boxed zslx; kssj and jzsj stay strings, so nothing here checks their
 * format.
 */
package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * 不动产缮证统计查询条件
 */
@Data
public class BdcSztjQO {

    /** 缮证时间起（yyyy-MM-dd） */
    private String kssj;

    /** 缮证时间止（yyyy-MM-dd，含当日） */
    private String jzsj;

    private String qxdm;

    private Integer zslx;

    private String szr;

    private String djlx;

    private String qllx;
}
