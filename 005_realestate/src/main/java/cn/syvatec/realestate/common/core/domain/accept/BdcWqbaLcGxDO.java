/*
 * Row of BDC_WQBA_LC_GX keyed by gxid, holding gzlslid with htbh, a field FcjyxxQO also has.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产网签备案流程关系（表 BDC_WQBA_LC_GX）
 */
@Table(name = "BDC_WQBA_LC_GX")
@Data
public class BdcWqbaLcGxDO {

    @Id
    private String gxid;

    private String gzlslid;

    private String htbh;
}
