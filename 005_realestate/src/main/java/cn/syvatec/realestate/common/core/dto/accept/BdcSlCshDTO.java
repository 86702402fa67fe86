/*
 * Bundles a list of BdcSlXmDO rows with a gzlslid, five cd-prefixed strings and a boxed xzly,
 * which BdcSlXzxxDO also declares as Integer.
 */
package cn.syvatec.realestate.common.core.dto.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;

import java.util.List;

import lombok.Data;

/**
 * 不动产受理初始化DTO
 */
@Data
public class BdcSlCshDTO {

    private List<BdcSlXmDO> bdcSlXmDOList;

    private String cdlb;

    private String cdqlr;

    private String cdqlrZjh;

    private String cdcqzh;

    private String cdzl;

    private String gzlslid;

    private Integer xzly;
}
