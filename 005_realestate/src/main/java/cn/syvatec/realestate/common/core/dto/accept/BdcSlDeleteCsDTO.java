/*
 * Holds an xmid and a jbxxid, both fields of BdcSlXmDO.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import lombok.Data;

/**
 * 不动产受理删除参数DTO
 */
@Data
public class BdcSlDeleteCsDTO {

    private String xmid;

    private String jbxxid;
}
