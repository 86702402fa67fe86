/*
 * Lombok @Data bean of three strings: zpid, zpmc and zpnr.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdczhpxxCx;

import lombok.Data;

/**
 * 照片信息
 */
@Data
public class BdczhpxxCxDTO {

    private String zpid;

    private String zpmc;

    private String zpnr;
}
