/*
 * Holds six strings, among them qlid, xmid, cfwh and bdcdyh, each null until set.
 */
package cn.syvatec.realestate.common.core.dto.rules;

import lombok.Data;

/**
 * 不动产例外信息DTO
 */
@Data
public class BdcLwxxDTO {

    private String qzyzms;

    private String tsxx;

    private String qlid;

    private String xmid;

    private String cfwh;

    private String bdcdyh;
}
