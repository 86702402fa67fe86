/*
 * Holds an xmid and wszt string with a list of BdcSlHsxxDO rows, the same list type
 * ReceiveSwxxRequestDTO carries.
 */
package cn.syvatec.realestate.common.core.dto.exchange.swxx;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlHsxxDO;

import java.util.List;

import lombok.Data;

/**
 * 查询税务信息返回DTO
 */
@Data
public class QuerySwxxResponseDTO {

    private String xmid;

    private String wszt;

    private List<BdcSlHsxxDO> bdcSlHsxxDOList;
}
