/*
 * Lombok @Data request bean with two nullable strings, bdcdyh and qjgldm.
 */
package cn.syvatec.realestate.domain.exchange.entity.djxxCx;

import lombok.Data;

/**
 * 登记信息查询请求
 */
@Data
public class DjxxCxRequest {

    private String bdcdyh;

    private String qjgldm;
}
