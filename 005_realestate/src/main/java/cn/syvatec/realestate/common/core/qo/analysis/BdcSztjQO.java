package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * 不动产缮证统计查询条件
 */
@Data
public class BdcSztjQO {
}
