/*
 * Holds a gzlslid and an sfxxid, the key name of BdcSlSfxxDO.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 不动产收费实收信息DTO
 */
@Data
public class BdcSfSsxxDTO {

    private String gzlslid;

    private String sfxxid;
}
