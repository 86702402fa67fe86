/*
 * Lombok @Data bean of four strings; hj stays text, not a number.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcyjCx;

import lombok.Data;

/**
 * 邮寄缴费信息
 */
@Data
public class BdcYjjfCxResponse {

    private String slbh;

    private String yjdh;

    private String jfzt;

    private String hj;
}
