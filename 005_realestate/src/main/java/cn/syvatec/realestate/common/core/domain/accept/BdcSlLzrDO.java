/*
 * Six String fields with lzrid as key; @Data generates accessors, equals, hashCode and toString
 * over all of them.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理领证人（表 BDC_SL_LZR）
 */
@Table(name = "BDC_SL_LZR")
@Data
public class BdcSlLzrDO {

    @Id
    private String lzrid;

    private String xmid;

    private String lzrmc;

    private String lzrzjzl;

    private String lzrzjh;

    private String lzrdh;
}
