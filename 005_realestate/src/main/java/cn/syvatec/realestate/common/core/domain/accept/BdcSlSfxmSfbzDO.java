/*
 * Row of BDC_SL_SFXM_SFBZ keyed by sfxmsfbzid; it carries sfxmdm like BdcSlSfxmPzDO, and
 * BdcSlSfxmDTO holds lists of these rows.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理收费项目收费标准（表 BDC_SL_SFXM_SFBZ）
 */
@Table(name = "BDC_SL_SFXM_SFBZ")
@Data
public class BdcSlSfxmSfbzDO {

    @Id
    private String sfxmsfbzid;

    private String sfxmdm;

    private String sfxmbz;

    private Double sfxmdj;
}
