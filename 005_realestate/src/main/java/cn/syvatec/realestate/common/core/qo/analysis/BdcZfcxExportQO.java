package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * 不动产住房查询导出查询条件
 */
@Data
public class BdcZfcxExportQO {
}
