/*
 * Row of BDC_SL_SFXX with only its key sfxxid and a string sfzt, accessed through Lombok-generated
 * getters and setters.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理收费信息（表 BDC_SL_SFXX）
 */
@Table(name = "BDC_SL_SFXX")
@Data
public class BdcSlSfxxDO {

    private String sfzt;

    @Id
    private String sfxxid;
}
