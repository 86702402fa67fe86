/*
 * Holds xmid, qllx and ybdcqz strings plus a boxed zxyql, as BdcSlXmLsgxDO declares.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 不动产受理业务信息DTO
 */
@Data
public class BdcSlYwxxDTO {

    private String xmid;

    private Integer zxyql;

    private String qllx;

    private String ybdcqz;
}
