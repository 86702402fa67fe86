/*
 * Lombok @Data bean of five string fields with generated accessors and equality.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdczsCx;

import lombok.Data;

/**
 * 证书信息
 */
@Data
public class ZscxResponse {

    private String bdcqzh;

    private String bdcdyh;

    private String zl;

    private String qlr;

    private String qszt;
}
