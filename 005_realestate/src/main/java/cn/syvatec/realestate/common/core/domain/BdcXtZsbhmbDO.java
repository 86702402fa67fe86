/*
 * All five fields are Strings; zsbhmbid is the primary key, and @Data supplies accessors and
 * equality.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产系统证书编号模板（表 BDC_XT_ZSBHMB）
 */
@Table(name = "BDC_XT_ZSBHMB")
@Data
public class BdcXtZsbhmbDO {

    private String nf;

    private String qxdm;

    private String djbmdm;

    @Id
    private String zsbhmbid;

    private String sqdm;
}
