/*
 * Row of BDC_SL_SQR keyed by sqrid and carrying xmid; fwtcbdjg is its only numeric field, a boxed
 * Integer that stays null until set.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理申请人（表 BDC_SL_SQR）
 */
@Table(name = "BDC_SL_SQR")
@Data
public class BdcSlSqrDO {

    private String fwtc;

    private String sbfwtc;

    private Integer fwtcbdjg;

    private String sqrlb;

    private String jtmwwyzz;

    private String sqrlx;

    @Id
    private String sqrid;

    private String sqrmc;

    private String xmid;

    private String zjzl;

    private String zjh;
}
