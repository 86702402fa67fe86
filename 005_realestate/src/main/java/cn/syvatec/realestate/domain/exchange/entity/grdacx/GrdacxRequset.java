/*
 * Lombok @Data request bean with two nullable strings, qlrmc and qlrzjh.
 */
package cn.syvatec.realestate.domain.exchange.entity.grdacx;

import lombok.Data;

/**
 * 个人档案查询请求
 */
@Data
public class GrdacxRequset {

    private String qlrmc;

    private String qlrzjh;
}
