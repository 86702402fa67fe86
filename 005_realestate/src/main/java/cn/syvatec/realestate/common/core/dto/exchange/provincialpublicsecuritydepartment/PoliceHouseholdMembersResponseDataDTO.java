package cn.syvatec.realestate.common.core.dto.exchange.provincialpublicsecuritydepartment;

import lombok.Data;

/**
 * 公安户籍成员返回数据DTO
 */
@Data
public class PoliceHouseholdMembersResponseDataDTO {
}
