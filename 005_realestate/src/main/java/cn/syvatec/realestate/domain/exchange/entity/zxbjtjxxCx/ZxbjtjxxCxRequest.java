/*
 * Lombok @Data bean of three strings; kssj and jssj are unparsed text.
 */
package cn.syvatec.realestate.domain.exchange.entity.zxbjtjxxCx;

import lombok.Data;

/**
 * 注销办结统计查询请求
 */
@Data
public class ZxbjtjxxCxRequest {

    private String kssj;

    private String jssj;

    private String djbmdm;
}
