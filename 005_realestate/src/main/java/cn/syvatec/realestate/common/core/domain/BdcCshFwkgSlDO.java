/*
 * Holds the same switch columns as BdcCshFwkgDO, plus an Integer qllx and a String zsxh; the
 * primary key field is id.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产初始化服务开关受理（表 BDC_CSH_FWKG_SL）
 */
@Table(name = "BDC_CSH_FWKG_SL")
@Data
public class BdcCshFwkgSlDO {

    @Id
    private String id;

    private String ywrsjly;

    private String sfsczs;

    private String djxl;

    private String sfzxyql;

    private String qlsjly;

    private String sfscql;

    private String zszl;

    private Integer qllx;

    private String zsxh;
}
