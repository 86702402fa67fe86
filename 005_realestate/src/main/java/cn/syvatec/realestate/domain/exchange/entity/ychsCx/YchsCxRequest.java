/*
 * Lombok @Data request bean with two strings, ysfwbm and bdcdyh.
 */
package cn.syvatec.realestate.domain.exchange.entity.ychsCx;

import lombok.Data;

/**
 * 预测户室查询请求
 */
@Data
public class YchsCxRequest {

    private String ysfwbm;

    private String bdcdyh;
}
