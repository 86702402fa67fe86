/*
 * Lombok @Data request bean with three nullable string fields and generated accessors.
 */
package cn.syvatec.realestate.domain.exchange.entity.dyxxYgdyxx;

import lombok.Data;

/**
 * 抵押与预告抵押查询请求
 */
@Data
public class DyxxYgdyxxRequest {

    private String bdcdyh;

    private String qlrmc;

    private String qlrzjh;
}
