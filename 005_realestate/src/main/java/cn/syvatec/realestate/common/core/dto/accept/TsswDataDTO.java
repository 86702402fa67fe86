package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 推送税务数据DTO
 */
@Data
public class TsswDataDTO {
}
