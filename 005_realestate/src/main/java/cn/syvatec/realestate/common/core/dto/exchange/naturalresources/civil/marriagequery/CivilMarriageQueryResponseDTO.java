/*
 * Wraps a list of CivilMarriageQueryDataDTO, a class that declares no fields.
 */
package cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery;

import java.util.List;

import lombok.Data;

/**
 * 民政婚姻查询返回DTO
 */
@Data
public class CivilMarriageQueryResponseDTO {

    private List<CivilMarriageQueryDataDTO> dataDTOList;
}
