/*
 * Holds xmid and bdcdyh with four Boolean flags, each of which may be null as well as true or
 * false.
 */
package cn.syvatec.realestate.common.core.dto.analysis;

import lombok.Data;

/**
 * 不动产限制状态信息DTO
 */
@Data
public class BdcXzztXxDTO {

    private String xmid;

    private String bdcdyh;

    /** 查封 */
    private Boolean cf;

    /** 抵押 */
    private Boolean dya;

    /** 异议 */
    private Boolean yy;

    /** 锁定 */
    private Boolean sd;
}
