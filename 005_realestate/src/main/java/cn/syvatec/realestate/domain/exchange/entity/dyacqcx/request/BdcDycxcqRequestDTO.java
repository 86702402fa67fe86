/*
 * Lombok @Data request bean of three nullable string fields, bdcdjzmh, qlrmc and qlrzjh.
 */
package cn.syvatec.realestate.domain.exchange.entity.dyacqcx.request;

import lombok.Data;

/**
 * 抵押查产权请求
 */
@Data
public class BdcDycxcqRequestDTO {

    private String bdcdjzmh;

    private String qlrmc;

    private String qlrzjh;
}
