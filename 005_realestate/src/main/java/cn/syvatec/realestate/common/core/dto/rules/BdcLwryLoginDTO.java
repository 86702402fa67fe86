package cn.syvatec.realestate.common.core.dto.rules;

import lombok.Data;

/**
 * 不动产例外人员登录DTO
 */
@Data
public class BdcLwryLoginDTO {
}
