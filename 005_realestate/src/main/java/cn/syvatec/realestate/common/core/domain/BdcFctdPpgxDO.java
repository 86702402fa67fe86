/*
 * Holds the key fctdppgxid and the tdcqxmid it points to; @Data generates the accessors.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产房产土地匹配关系（表 BDC_FCTD_PPGX）
 */
@Table(name = "BDC_FCTD_PPGX")
@Data
public class BdcFctdPpgxDO {

    @Id
    private String fctdppgxid;

    private String tdcqxmid;
}
