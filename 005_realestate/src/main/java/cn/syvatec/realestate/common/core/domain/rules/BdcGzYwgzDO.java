/*
 * Row of BDC_GZ_YWGZ keyed by ywgzid; GzYwgzResponseDTO declares the same six String fields under
 * the same names.
 */
package cn.syvatec.realestate.common.core.domain.rules;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产规则业务规则（表 BDC_GZ_YWGZ）
 */
@Table(name = "BDC_GZ_YWGZ")
@Data
public class BdcGzYwgzDO {

    private String tsxx;

    private String sjlylx;

    private String sjsql;

    private String gztj;

    private String gzmc;

    @Id
    private String ywgzid;
}
