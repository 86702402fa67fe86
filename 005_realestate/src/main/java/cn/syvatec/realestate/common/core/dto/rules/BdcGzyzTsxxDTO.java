/*
 * Holds tsxx, yzxsjid and yzms strings, each null until set.
 */
package cn.syvatec.realestate.common.core.dto.rules;

import lombok.Data;

/**
 * 不动产规则验证提示信息DTO
 */
@Data
public class BdcGzyzTsxxDTO {

    private String tsxx;

    private String yzxsjid;

    private String yzms;
}
