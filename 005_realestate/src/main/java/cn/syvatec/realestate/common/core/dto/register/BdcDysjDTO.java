/*
 * Holds three strings, dysj, dyzbsj and dyzd, with Lombok accessors.
 */
package cn.syvatec.realestate.common.core.dto.register;

import lombok.Data;

/**
 * 不动产打印数据DTO
 */
@Data
public class BdcDysjDTO {

    private String dysj;

    private String dyzbsj;

    private String dyzd;
}
