package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * 不动产权证书查询条件
 */
@Data
public class BdcqzsCxQo {
}
