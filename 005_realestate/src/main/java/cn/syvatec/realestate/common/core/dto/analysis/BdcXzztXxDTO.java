package cn.syvatec.realestate.common.core.dto.analysis;

import lombok.Data;

/**
 * 不动产限制状态信息DTO
 */
@Data
public class BdcXzztXxDTO {
}
