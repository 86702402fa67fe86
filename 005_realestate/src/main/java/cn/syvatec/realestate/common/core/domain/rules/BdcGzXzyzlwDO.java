/*
 * Row of BDC_GZ_XZYZLW keyed by lwid, storing a czsj timestamp as java.util.Date and a czjqip
 * string.
 */
package cn.syvatec.realestate.common.core.domain.rules;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产规则限制验证例外（表 BDC_GZ_XZYZLW）
 */
@Table(name = "BDC_GZ_XZYZLW")
@Data
public class BdcGzXzyzlwDO {

    private Date czsj;

    private String czjqip;

    @Id
    private String lwid;
}
