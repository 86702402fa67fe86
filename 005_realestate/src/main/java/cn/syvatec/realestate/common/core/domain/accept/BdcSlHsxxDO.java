/*
 * ynse is a Double that stays null until set, and the other six fields are Strings; hsxxid is the
 * key.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理核税信息（表 BDC_SL_HSXX）
 */
@Table(name = "BDC_SL_HSXX")
@Data
public class BdcSlHsxxDO {

    @Id
    private String hsxxid;

    private String xmid;

    private String slbh;

    private String sqrlb;

    private String nsrsbh;

    private Double ynse;

    private String wszt;
}
