/*
 * Row of BDC_GZ_BMD keyed by bmdid with two string columns, czry and czrymm, read and written
 * through Lombok accessors.
 */
package cn.syvatec.realestate.common.core.domain.rules;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产规则白名单（表 BDC_GZ_BMD）
 */
@Table(name = "BDC_GZ_BMD")
@Data
public class BdcGzBmdDO {

    @Id
    private String bmdid;

    /** 操作人员 */
    private String czry;

    /** 操作人员密码 */
    private String czrymm;
}
