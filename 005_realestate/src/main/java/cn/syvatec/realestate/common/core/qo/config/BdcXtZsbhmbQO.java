package cn.syvatec.realestate.common.core.qo.config;

import lombok.Data;

/**
 * 不动产系统证书编号模板查询条件
 */
@Data
public class BdcXtZsbhmbQO {
}
