/*
 * Row of BDC_SL_TDCRJ keyed by tdcrjid and carrying xmid; crjje is a boxed Double, so it may be
 * null.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理土地出让金（表 BDC_SL_TDCRJ）
 */
@Table(name = "BDC_SL_TDCRJ")
@Data
public class BdcSlTdcrjDO {

    @Id
    private String tdcrjid;

    private String xmid;

    private Double crjje;

    private String jnzt;
}
