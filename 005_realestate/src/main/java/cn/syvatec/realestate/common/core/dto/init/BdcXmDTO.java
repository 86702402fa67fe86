/*
 * Holds djxl and xmid strings with qllx as a boxed Integer.
 */
package cn.syvatec.realestate.common.core.dto.init;

import lombok.Data;

/**
 * 不动产项目DTO
 */
@Data
public class BdcXmDTO {

    private String djxl;

    private String xmid;

    private Integer qllx;
}
