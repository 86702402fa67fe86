/*
 * Lombok @Data request bean with two strings, zzbs and zzlx.
 */
package cn.syvatec.realestate.domain.exchange.entity.queryZzdzxx;

import lombok.Data;

/**
 * 电子证照地址请求
 */
@Data
public class BdcZzdzRequestDTO {

    private String zzbs;

    private String zzlx;
}
