/*
 * Row of BDC_GZ_ZH keyed by zhid; GzZhResponseDTO declares the same three String fields, zhid,
 * gzzhmc and gztj.
 */
package cn.syvatec.realestate.common.core.domain.rules;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产规则组合（表 BDC_GZ_ZH）
 */
@Table(name = "BDC_GZ_ZH")
@Data
public class BdcGzZhDO {

    private String gztj;

    /** 规则组合名称 */
    private String gzzhmc;

    @Id
    private String zhid;
}
