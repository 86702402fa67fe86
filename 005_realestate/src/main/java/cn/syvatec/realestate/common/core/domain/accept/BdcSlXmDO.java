/*
 * Row of BDC_SL_XM keyed by xmid, the same field name BdcSlSqrDO, BdcSlTdcrjDO and BdcSlXzxxDO
 * hold; BdcSlCshDTO and TsswDataDTO carry lists of these rows.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理项目（表 BDC_SL_XM）
 */
@Table(name = "BDC_SL_XM")
@Data
public class BdcSlXmDO {

    private String ybdcqz;

    private String bdcdyh;

    private String zl;

    private Integer sffc;

    private String qjgldm;

    @Id
    private String xmid;

    private String djxl;

    private String qllx;

    private String qlr;

    private String jbxxid;
}
