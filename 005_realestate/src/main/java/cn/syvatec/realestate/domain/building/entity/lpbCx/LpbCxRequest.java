/*
 * Lombok @Data request bean of three nullable string fields.
 */
package cn.syvatec.realestate.domain.building.entity.lpbCx;

import lombok.Data;

/**
 * 楼盘表查询请求
 */
@Data
public class LpbCxRequest {

    private String bdcdyh;

    private String fwDcbIndex;

    private String qjgldm;
}
