/*
 * Holds two lists, bdcZrfZfxxDTOList and bdcZcfZfxxDTOList, whose elements are both BdcSlFwtcxxDO
 * rows.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwtcxxDO;

import java.util.List;

import lombok.Data;

/**
 * 不动产房屋信息DTO
 */
@Data
public class BdcFwxxDTO {

    private List<BdcSlFwtcxxDO> bdcZrfZfxxDTOList;

    private List<BdcSlFwtcxxDO> bdcZcfZfxxDTOList;
}
