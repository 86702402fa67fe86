package cn.syvatec.realestate.common.core.qo;

import lombok.Data;

/**
 * 基础查询条件
 */
@Data
public class BaseQO {
}
