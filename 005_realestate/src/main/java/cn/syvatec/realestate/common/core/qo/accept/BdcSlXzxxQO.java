package cn.syvatec.realestate.common.core.qo.accept;

import lombok.Data;

/**
 * 不动产受理修正信息查询条件
 */
@Data
public class BdcSlXzxxQO {
}
