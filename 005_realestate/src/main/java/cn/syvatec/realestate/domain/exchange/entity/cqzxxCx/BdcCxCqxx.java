/*
 * Lombok @Data bean of five string fields, with generated accessors, equals and toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.cqzxxCx;

import lombok.Data;

/**
 * 产权信息
 */
@Data
public class BdcCxCqxx {

    private String bdcqzh;

    private String bdcdyh;

    private String zl;

    private String qlr;

    private String qszt;
}
