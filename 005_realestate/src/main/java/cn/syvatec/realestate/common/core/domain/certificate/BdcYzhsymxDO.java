/*
 * Row of BDC_YZHSYMX keyed by yzhsymxid that records sysj, slbh, syr, syrid and a boxed syqk
 * beside a yzhid, the name of BdcYzhDO's key.
 */
package cn.syvatec.realestate.common.core.domain.certificate;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产印制号使用明细（表 BDC_YZHSYMX）
 */
@Table(name = "BDC_YZHSYMX")
@Data
public class BdcYzhsymxDO {

    @Id
    private String yzhsymxid;

    private Date sysj;

    private String slbh;

    private String syr;

    private String syrid;

    private Integer syqk;

    private String yzhid;
}
