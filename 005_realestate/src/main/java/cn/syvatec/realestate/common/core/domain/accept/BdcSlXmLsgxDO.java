/*
 * Row of BDC_SL_XM_LSGX keyed by gxid, linking xmid to yxmid along with ybdcqz, ybdcdyh and yzl.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理项目历史关系（表 BDC_SL_XM_LSGX）
 */
@Table(name = "BDC_SL_XM_LSGX")
@Data
public class BdcSlXmLsgxDO {

    @Id
    private String gxid;

    private String xmid;

    private String yxmid;

    private String ybdcqz;

    private String ybdcdyh;

    private String yzl;

    private Integer zxyql;

    private Integer sfwlzs;

    /**
     * Declared explicitly because the five-argument constructor removes Java's implicit
     * no-argument one.
     */
    public BdcSlXmLsgxDO() {
    }

    /**
     * Leaves gxid, zxyql and sfwlzs null.
     */
    public BdcSlXmLsgxDO(String xmid, String yxmid, String ybdcqz, String ybdcdyh, String yzl) {
        this.xmid = xmid;
        this.yxmid = yxmid;
        this.ybdcqz = ybdcqz;
        this.ybdcdyh = ybdcdyh;
        this.yzl = yzl;
    }
}
