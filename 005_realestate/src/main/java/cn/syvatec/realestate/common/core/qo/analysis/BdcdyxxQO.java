package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * 不动产单元信息查询条件
 */
@Data
public class BdcdyxxQO {
}
