/*
 * Lombok @Data pair of two strings, value and mc, nothing more.
 */
package cn.syvatec.realestate.domain.building.entity.lpbCx;

import lombok.Data;

/**
 * 楼盘表字段：值与显示名
 */
@Data
public class Bz {

    private String value;

    private String mc;
}
