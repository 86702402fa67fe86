package cn.syvatec.realestate.common.core.dto.rules;

import lombok.Data;

/**
 * 不动产例外人员登录DTO
 */
@Data
public class BdcLwryLoginDTO {

    /** 操作人员 */
    private String czry;

    /** 是否登录：操作人员与密码匹配例外人员 */
    private Boolean sfdl;
}
