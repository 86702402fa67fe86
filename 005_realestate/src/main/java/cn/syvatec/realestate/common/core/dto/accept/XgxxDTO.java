/*
 * Holds qlrmc and zjh strings, a boxed Integer fwts and a Boolean sfxg.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 限购信息DTO
 */
@Data
public class XgxxDTO {

    private String qlrmc;

    private String zjh;

    private Integer fwts;

    private Boolean sfxg;
}
