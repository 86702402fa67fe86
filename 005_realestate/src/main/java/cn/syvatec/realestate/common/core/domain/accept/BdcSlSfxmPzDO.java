/*
 * Row of BDC_SL_SFXM_PZ keyed by sfxmpzid, with Lombok @Data generating accessors, equals and
 * hashCode over all five fields.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理收费项目配置（表 BDC_SL_SFXM_PZ）
 */
@Table(name = "BDC_SL_SFXM_PZ")
@Data
public class BdcSlSfxmPzDO {

    @Id
    private String sfxmpzid;

    private String djxl;

    private String sfxmdm;

    private String sfxmmc;

    private Integer sxh;
}
