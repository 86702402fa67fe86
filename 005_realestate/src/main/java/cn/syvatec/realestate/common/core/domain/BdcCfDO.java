/*
 * Lombok @Data generates accessors, equals and hashCode over all five fields; qlid is the primary
 * key.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产查封（表 BDC_CF）
 */
@Table(name = "BDC_CF")
@Data
public class BdcCfDO {

    private Integer qszt;

    private String bdcdyh;

    @Id
    private String qlid;

    private String cfwh;

    private String xmid;
}
