/*
 * Lombok @Data request bean with three nullable string fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcyjCx;

import lombok.Data;

/**
 * 邮寄缴费查询请求
 */
@Data
public class BdcYjjfCxRequest {

    private String slbh;

    private String yjdh;

    private String jfzt;
}
