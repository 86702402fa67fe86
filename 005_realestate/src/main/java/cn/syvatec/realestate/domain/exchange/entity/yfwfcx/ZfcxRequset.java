/*
 * Lombok @Data request bean with two nullable strings, qlrmc and qlrzjh.
 */
package cn.syvatec.realestate.domain.exchange.entity.yfwfcx;

import lombok.Data;

/**
 * 有房无房查询请求
 */
@Data
public class ZfcxRequset {

    private String qlrmc;

    private String qlrzjh;
}
