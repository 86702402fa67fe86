/*
 * Holds a single identityNumber string, null until set, with Lombok accessors.
 */
package cn.syvatec.realestate.common.core.dto.exchange.provincialpublicsecuritydepartment;

import lombok.Data;

/**
 * 公安户籍成员请求DTO
 */
@Data
public class PoliceHouseholdMembersRequestDTO {

    private String identityNumber;
}
