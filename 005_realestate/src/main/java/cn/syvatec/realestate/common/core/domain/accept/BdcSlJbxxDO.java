/*
 * All seven fields are Strings; jbxxid is the primary key, and @Data generates accessors and
 * equality over all of them.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理基本信息（表 BDC_SL_JBXX）
 */
@Table(name = "BDC_SL_JBXX")
@Data
public class BdcSlJbxxDO {

    private String gzlslid;

    private String slbh;

    private String sqrxm;

    private String zl;

    private String djyy;

    @Id
    private String jbxxid;

    private String gzldyid;
}
