/*
 * One element of CompareFwtcxxResultDTO's list, holding code and msg strings, a
 * CompareResultSqrDTO, BdcZfxxDTO entries in filterYtFwtcxx and BdcSlFwtcxxDO rows.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwtcxxDO;
import cn.syvatec.realestate.common.core.dto.inquiry.BdcZfxxDTO;

import java.util.List;

import lombok.Data;

/**
 * 比对房屋套次信息结果数据DTO
 */
@Data
public class CompareFwtcxxResultDataDTO {

    private List<BdcZfxxDTO> filterYtFwtcxx;

    private String code;

    private String msg;

    private CompareResultSqrDTO sqrDTO;

    private List<BdcSlFwtcxxDO> bdcSlFwtcxxDOS;
}
