package cn.syvatec.realestate.common.core.qo.analysis.count;

import lombok.Data;

/**
 * 证书印制号统计查询条件
 */
@Data
public class ZsyzhtjQo {
}
