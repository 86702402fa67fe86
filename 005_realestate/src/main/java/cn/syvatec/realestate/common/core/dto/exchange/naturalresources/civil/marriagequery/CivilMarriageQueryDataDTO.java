package cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery;

import lombok.Data;

/**
 * 民政婚姻查询数据DTO
 */
@Data
public class CivilMarriageQueryDataDTO {
}
