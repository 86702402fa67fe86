/*
 * Lombok @Data request bean holding three nullable string fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdczsCx;

import lombok.Data;

/**
 * 证书查询请求
 */
@Data
public class ZscxRequest {

    private String bdcqzh;

    private String qlrmc;

    private String qlrzjh;
}
