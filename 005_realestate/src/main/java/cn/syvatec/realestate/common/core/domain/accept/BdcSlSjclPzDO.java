/*
 * Row of BDC_SL_SJCL_PZ keyed by pzid; xh is a boxed Integer, so an unset value reads as null, not
 * zero.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理收件材料配置（表 BDC_SL_SJCL_PZ）
 */
@Table(name = "BDC_SL_SJCL_PZ")
@Data
public class BdcSlSjclPzDO {

    private String djxl;

    private Integer xh;

    @Id
    private String pzid;
}
