/*
 * Has the same qszt, bdcdyh and qlid fields as BdcCfDO, without cfwh and xmid; qlid is the key.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产异议（表 BDC_YY）
 */
@Table(name = "BDC_YY")
@Data
public class BdcYyDO {

    private Integer qszt;

    private String bdcdyh;

    @Id
    private String qlid;
}
