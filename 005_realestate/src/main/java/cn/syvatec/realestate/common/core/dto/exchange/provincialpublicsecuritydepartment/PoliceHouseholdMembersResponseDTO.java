/*
 * Wraps a list of PoliceHouseholdMembersResponseDataDTO, whose class declares no fields of its
 * own.
 */
package cn.syvatec.realestate.common.core.dto.exchange.provincialpublicsecuritydepartment;

import java.util.List;

import lombok.Data;

/**
 * 公安户籍成员返回DTO
 */
@Data
public class PoliceHouseholdMembersResponseDTO {

    private List<PoliceHouseholdMembersResponseDataDTO> responseDataDTOList;
}
