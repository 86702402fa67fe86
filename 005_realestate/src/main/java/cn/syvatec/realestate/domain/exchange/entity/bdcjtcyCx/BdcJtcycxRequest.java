/*
 * Lombok @Data request bean with two nullable strings, xm and zjh.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcjtcyCx;

import lombok.Data;

/**
 * 家庭成员查询请求
 */
@Data
public class BdcJtcycxRequest {

    private String xm;

    private String zjh;
}
