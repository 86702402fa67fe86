/*
 * Five String fields with fwtcxxid as key; @Data generates accessors and a value-based equals over
 * all of them.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理房屋套次信息（表 BDC_SL_FWTCXX）
 */
@Table(name = "BDC_SL_FWTCXX")
@Data
public class BdcSlFwtcxxDO {

    @Id
    private String fwtcxxid;

    private String sqrid;

    private String bdcdyh;

    private String xmid;

    private String sqrlb;
}
