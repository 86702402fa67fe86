/*
 * Lombok @Data bean with a single nullable string field, bdcdyh.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdczdtCx;

import lombok.Data;

/**
 * 宗地图查询请求
 */
@Data
public class BdczdtCxRequest {

    private String bdcdyh;
}
