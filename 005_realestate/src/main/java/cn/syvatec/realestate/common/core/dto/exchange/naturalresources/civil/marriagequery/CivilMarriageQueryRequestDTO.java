/*
 * Holds one slbh with a list of CivilMarriageQueryParamDTO entries, each a cert_num and name pair.
 */
package cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery;

import java.util.List;

import lombok.Data;

/**
 * 民政婚姻查询请求DTO
 */
@Data
public class CivilMarriageQueryRequestDTO {

    private List<CivilMarriageQueryParamDTO> paramDTOList;

    private String slbh;
}
