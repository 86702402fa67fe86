/*
 * Holds five strings: qlrmc, qlrzjh, ghytdm, bdcdyh and bdcqzh, all null until set.
 */
package cn.syvatec.realestate.common.core.dto.inquiry;

import lombok.Data;

/**
 * 不动产住房信息DTO
 */
@Data
public class BdcZfxxDTO {

    private String qlrmc;

    private String qlrzjh;

    private String ghytdm;

    private String bdcdyh;

    private String bdcqzh;
}
