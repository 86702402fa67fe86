package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * 不动产操作日志查询条件
 */
@Data
public class BdcLogQO {
}
