/*
 * Lombok @Data request bean of three nullable string fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdczmCx;

import lombok.Data;

/**
 * 证明查询请求
 */
@Data
public class BdczmCxRequest {

    private String bdcdjzmh;

    private String qlrmc;

    private String qlrzjh;
}
