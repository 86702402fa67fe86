package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * Bdcqzs查询查询条件
 */
@Data
public class BdcqzsCxQo {
}
