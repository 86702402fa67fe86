/*
 * Links an xmid to one zsid, its boxed zslx and a bdcqzh.
 */
package cn.syvatec.realestate.common.core.dto.certificate;

import lombok.Data;

/**
 * 不动产不动产权证号DTO
 */
@Data
public class BdcBdcqzhDTO {

    private String xmid;

    private String zsid;

    private Integer zslx;

    private String bdcqzh;
}
