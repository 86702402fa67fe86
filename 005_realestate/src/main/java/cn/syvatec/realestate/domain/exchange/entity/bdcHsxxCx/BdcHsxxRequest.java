/*
 * Lombok @Data request bean of three nullable string fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcHsxxCx;

import lombok.Data;

/**
 * 户室信息查询请求
 */
@Data
public class BdcHsxxRequest {

    private String bdcdyh;

    private String zl;

    private String qjgldm;
}
