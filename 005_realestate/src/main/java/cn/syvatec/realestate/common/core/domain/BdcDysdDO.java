/*
 * sdzt is an Integer, so an unset value stays null instead of 0; dysdid is the key.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产单元锁定（表 BDC_DYSD）
 */
@Table(name = "BDC_DYSD")
@Data
public class BdcDysdDO {

    private Integer sdzt;

    private String bdcdyh;

    @Id
    private String dysdid;
}
