/*
 * Row of BDC_SL_XZTZ_PZ keyed by xztzpzid; BdcSlXztzPzDTO has the same gzldyid field with a list
 * of xztzlx strings.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理选择台账配置（表 BDC_SL_XZTZ_PZ）
 */
@Table(name = "BDC_SL_XZTZ_PZ")
@Data
public class BdcSlXztzPzDO {

    @Id
    private String xztzpzid;

    private String gzldyid;

    private String xztzlx;
}
