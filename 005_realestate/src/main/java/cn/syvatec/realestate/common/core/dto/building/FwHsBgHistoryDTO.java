package cn.syvatec.realestate.common.core.dto.building;

import lombok.Data;

/**
 * 房屋户室变更历史DTO
 */
@Data
public class FwHsBgHistoryDTO {
}
