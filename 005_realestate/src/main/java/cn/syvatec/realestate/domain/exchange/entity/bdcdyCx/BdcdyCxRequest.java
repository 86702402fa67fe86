/*
 * Lombok @Data bean with two nullable string fields, bdcdyh and qjgldm.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcdyCx;

import lombok.Data;

/**
 * 不动产单元查询请求
 */
@Data
public class BdcdyCxRequest {

    private String bdcdyh;

    private String qjgldm;
}
