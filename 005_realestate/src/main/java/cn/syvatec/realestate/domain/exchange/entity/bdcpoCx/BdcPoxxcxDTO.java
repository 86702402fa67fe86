/*
 * Lombok @Data bean of four strings; djrq is kept as unparsed text.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcpoCx;

import lombok.Data;

/**
 * 配偶信息
 */
@Data
public class BdcPoxxcxDTO {

    private String xm;

    private String zjh;

    private String hyzt;

    private String djrq;
}
