package cn.syvatec.realestate.common.core.qo.config;

import lombok.Data;

/**
 * 不动产证书印制号查询条件
 */
@Data
public class BdcYzhQO {
}
