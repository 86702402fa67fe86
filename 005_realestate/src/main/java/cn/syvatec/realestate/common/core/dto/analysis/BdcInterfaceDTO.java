/*
 * Pairs an int total, 0 by default, with an untyped Object data.
 */
package cn.syvatec.realestate.common.core.dto.analysis;

import lombok.Data;

/**
 * 不动产接口返回DTO
 */
@Data
public class BdcInterfaceDTO {

    private int total;

    private Object data;
}
