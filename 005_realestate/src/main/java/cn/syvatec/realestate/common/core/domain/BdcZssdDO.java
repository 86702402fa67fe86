/*
 * sdzt is an Integer and may be null; zssdid is the key, and zsid and bdcdyh are plain Strings.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产证书锁定（表 BDC_ZSSD）
 */
@Table(name = "BDC_ZSSD")
@Data
public class BdcZssdDO {

    private String bdcdyh;

    @Id
    private String zssdid;

    private String zsid;

    private Integer sdzt;
}
