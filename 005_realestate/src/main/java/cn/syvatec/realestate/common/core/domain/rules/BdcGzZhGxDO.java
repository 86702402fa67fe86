/*
 * Row of BDC_GZ_ZH_GX keyed by gxid that pairs a zhid with a ywgzid, the key field names of
 * BdcGzZhDO and BdcGzYwgzDO.
 */
package cn.syvatec.realestate.common.core.domain.rules;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产规则组合关系（表 BDC_GZ_ZH_GX）
 */
@Table(name = "BDC_GZ_ZH_GX")
@Data
public class BdcGzZhGxDO {

    private String ywgzid;

    private String zhid;

    @Id
    private String gxid;
}
