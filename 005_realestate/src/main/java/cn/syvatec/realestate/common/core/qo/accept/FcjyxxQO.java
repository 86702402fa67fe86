package cn.syvatec.realestate.common.core.qo.accept;

import lombok.Data;

/**
 * Fcjyxx查询条件
 */
@Data
public class FcjyxxQO {
}
