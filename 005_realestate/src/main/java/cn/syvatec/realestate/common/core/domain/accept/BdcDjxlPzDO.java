/*
 * sxh is held as a String, so it compares as text, where "10" comes before "9"; djxlpzid is the
 * key.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产登记小类配置（表 BDC_DJXL_PZ）
 */
@Table(name = "BDC_DJXL_PZ")
@Data
public class BdcDjxlPzDO {

    @Id
    private String djxlpzid;

    private String sxh;

    private String gzldyid;

    private String djxl;
}
