/*
 * Implements BdcSlQl, so it can be passed where that type is expected; dyaqid is the key.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理抵押权（表 BDC_SL_DYAQ）
 */
@Table(name = "BDC_SL_DYAQ")
@Data
public class BdcSlDyaqDO implements BdcSlQl {

    @Id
    private String dyaqid;

    private String xmid;

    private String zwr;
}
