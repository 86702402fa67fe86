/*
 * Wraps a list of CompareFwtcxxResultDataDTO entries in the field resultDataDTOList.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import java.util.List;

import lombok.Data;

/**
 * 比对房屋套次信息结果DTO
 */
@Data
public class CompareFwtcxxResultDTO {

    private List<CompareFwtcxxResultDataDTO> resultDataDTOList;
}
