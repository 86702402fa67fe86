/*
 * zxyql and wlxm are Integers that may be null; xmid and yxmid are plain Strings, and xmlsgxid is
 * the key.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产项目历史关系（表 BDC_XM_LSGX）
 */
@Table(name = "BDC_XM_LSGX")
@Data
public class BdcXmLsgxDO {

    @Id
    private String xmlsgxid;

    private String xmid;

    private Integer zxyql;

    private Integer wlxm;

    private String yxmid;
}
