package cn.syvatec.realestate.common.core.vo.analysis;

import lombok.Data;

/**
 * 不动产操作日志页面展示
 */
@Data
public class BdcLogVO {
}
