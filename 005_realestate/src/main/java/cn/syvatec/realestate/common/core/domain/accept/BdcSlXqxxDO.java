/*
 * Row of BDC_SL_XQXX keyed by xqxxid that stores a gzlslid and an xmid side by side.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理需求信息（表 BDC_SL_XQXX）
 */
@Table(name = "BDC_SL_XQXX")
@Data
public class BdcSlXqxxDO {

    private String gzlslid;

    private String xmid;

    @Id
    private String xqxxid;
}
