/*
 * Lombok @Data bean pairing bdcdyh with the zdt string.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdczdtCx;

import lombok.Data;

/**
 * 宗地图
 */
@Data
public class BdczdtCxDTO {

    private String bdcdyh;

    private String zdt;
}
