/*
 * Lombok @Data request bean of three nullable string fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.spfbaxxCx;

import lombok.Data;

/**
 * 商品房备案查询请求
 */
@Data
public class SpfBaxxCxRequest {

    private String htbh;

    private String bdcdyh;

    private String qlrzjh;
}
