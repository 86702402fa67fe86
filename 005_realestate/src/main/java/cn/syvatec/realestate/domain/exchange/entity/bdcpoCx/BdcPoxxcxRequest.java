/*
 * Lombok @Data request bean of two nullable string fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcpoCx;

import lombok.Data;

/**
 * 配偶查询请求
 */
@Data
public class BdcPoxxcxRequest {

    private String xm;

    private String zjh;
}
