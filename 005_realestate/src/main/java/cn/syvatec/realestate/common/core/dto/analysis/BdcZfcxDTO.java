package cn.syvatec.realestate.common.core.dto.analysis;

import lombok.Data;

/**
 * 不动产住房查询DTO
 */
@Data
public class BdcZfcxDTO {
}
