/*
 * Lombok @Data request bean of three nullable string fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.dian.ghcx;

import lombok.Data;

/**
 * 电力过户核验请求
 */
@Data
public class DianYhcxRequestDTO {

    private String hh;

    private String hm;

    private String zjh;
}
