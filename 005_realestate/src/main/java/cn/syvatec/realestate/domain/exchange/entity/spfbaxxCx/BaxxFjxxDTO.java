/*
 * Lombok @Data bean of three strings: fjmc, fjlx and fjurl.
 */
package cn.syvatec.realestate.domain.exchange.entity.spfbaxxCx;

import lombok.Data;

/**
 * 备案附件
 */
@Data
public class BaxxFjxxDTO {

    private String fjmc;

    private String fjlx;

    private String fjurl;
}
