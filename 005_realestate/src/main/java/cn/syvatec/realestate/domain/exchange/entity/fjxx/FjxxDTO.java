/*
 * Lombok @Data bean of three strings: fjmc, fjlx and fjnr.
 */
package cn.syvatec.realestate.domain.exchange.entity.fjxx;

import lombok.Data;

/**
 * 推送附件
 */
@Data
public class FjxxDTO {

    private String fjmc;

    private String fjlx;

    private String fjnr;
}
