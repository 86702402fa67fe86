/*
 * jzmj is a Double that stays null until it is set; fwxxid is the key.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理房屋信息（表 BDC_SL_FWXX）
 */
@Table(name = "BDC_SL_FWXX")
@Data
public class BdcSlFwxxDO {

    @Id
    private String fwxxid;

    private String xmid;

    private String fwyt;

    private Double jzmj;
}
