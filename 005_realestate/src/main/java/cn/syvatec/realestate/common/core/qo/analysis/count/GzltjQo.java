/*
 * Holds kssj, jzsj, bmid and ryid strings, each null until set.
 */
package cn.syvatec.realestate.common.core.qo.analysis.count;

import lombok.Data;

/**
 * 工作量统计查询条件
 */
@Data
public class GzltjQo {

    private String kssj;

    private String jzsj;

    private String bmid;

    private String ryid;
}
