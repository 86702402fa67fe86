/*
 * Holds one slbh with a list of BdcSlHsxxDO rows, both null until set.
 */
package cn.syvatec.realestate.common.core.dto.exchange.swxx;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlHsxxDO;

import java.util.List;

import lombok.Data;

/**
 * 接收税务信息请求DTO
 */
@Data
public class ReceiveSwxxRequestDTO {

    private String slbh;

    private List<BdcSlHsxxDO> bdcSlHsxxDOList;
}
