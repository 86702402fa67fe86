/*
 * Lombok @Data bean of five string fields with generated accessors, equals and toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcqzsCx;

import lombok.Data;

/**
 * 权证产权信息
 */
@Data
public class BdcqzsCxCqxxDTO {

    private String bdcqzh;

    private String bdcdyh;

    private String zl;

    private String qlr;

    private String qszt;
}
