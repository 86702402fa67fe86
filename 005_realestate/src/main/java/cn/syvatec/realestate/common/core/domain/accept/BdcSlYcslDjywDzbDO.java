/*
 * Row of BDC_SL_YCSL_DJYW_DZB with two string columns: the key ycsldjywdzbid and a ycslgzldyid,
 * both exposed through Lombok accessors.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理异常受理登记业务对照表（表 BDC_SL_YCSL_DJYW_DZB）
 */
@Table(name = "BDC_SL_YCSL_DJYW_DZB")
@Data
public class BdcSlYcslDjywDzbDO {

    @Id
    private String ycsldjywdzbid;

    private String ycslgzldyid;
}
