/*
 * Row of BDC_SL_XZXX keyed by xzxxid; blfs is a primitive int defaulting to 0 that cannot be null,
 * unlike the boxed Integer xzly.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理修正信息（表 BDC_SL_XZXX）
 */
@Table(name = "BDC_SL_XZXX")
@Data
public class BdcSlXzxxDO {

    private String xmid;

    private int blfs;

    private Integer xzly;

    private String bdcqzh;

    private String gzlslid;

    @Id
    private String xzxxid;

    private String yxmid;

    private String qlr;

    private String zl;
}
