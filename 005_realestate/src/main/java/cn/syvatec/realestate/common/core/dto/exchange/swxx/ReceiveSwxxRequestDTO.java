package cn.syvatec.realestate.common.core.dto.exchange.swxx;

import lombok.Data;

/**
 * 接收税务信息请求DTO
 */
@Data
public class ReceiveSwxxRequestDTO {
}
