package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * Bdcdyxx查询条件
 */
@Data
public class BdcdyxxQO {
}
