/*
 * Seven String fields with cdxxid as key; @Data supplies accessors, equals and hashCode.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理查档信息（表 BDC_SL_CDXX）
 */
@Table(name = "BDC_SL_CDXX")
@Data
public class BdcSlCdxxDO {

    private String cqzh;

    private String zl;

    private String xcxr;

    private String xcxrzjh;

    private String xmid;

    private String cdlb;

    @Id
    private String cdxxid;
}
