/*
 * Every field, seven in all, matches a BdcYzhDO field by name and type, with zslx and syqk boxed.
 */
package cn.syvatec.realestate.common.core.qo.analysis.count;

import lombok.Data;

/**
 * 证书印制号统计查询条件
 */
@Data
public class ZsyzhtjQo {

    private String nf;

    private String qxdm;

    private Integer zslx;

    /** 使用情况：1 未使用、2 已使用、3 作废 */
    private Integer syqk;

    private String qzysxlh;

    private String lqr;

    private String lqbm;
}
