package cn.syvatec.realestate.common.core.dto.analysis;

import lombok.Data;

/**
 * 不动产限制状态XxDTO
 */
@Data
public class BdcXzztXxDTO {
}
