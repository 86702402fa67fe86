/*
 * All eight fields are Strings, switch values included; cshfwkgid is the primary key, and @Data
 * adds accessors and value equality.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产初始化服务开关（表 BDC_CSH_FWKG）
 */
@Table(name = "BDC_CSH_FWKG")
@Data
public class BdcCshFwkgDO {

    @Id
    private String cshfwkgid;

    private String ywrsjly;

    private String sfsczs;

    private String djxl;

    private String sfzxyql;

    private String qlsjly;

    private String sfscql;

    private String zszl;
}
