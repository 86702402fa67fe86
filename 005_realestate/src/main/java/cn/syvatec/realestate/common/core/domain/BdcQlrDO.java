/*
 * @Data accessors and equality over every field; qlrid is the primary key.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产权利人（表 BDC_QLR）
 */
@Table(name = "BDC_QLR")
@Data
public class BdcQlrDO {

    private String qlrlb;

    private String qlrmc;

    /**
     * sxh is a primitive int, so it defaults to 0 and cannot hold null, unlike the Integer fields
     * such as qlrlx.
     */
    private int sxh;

    private String zjh;

    private String frmc;

    private Integer qlrlx;

    private Integer zjzl;

    private Integer gyfs;

    private String qlbl;

    private String xmid;

    @Id
    private String qlrid;

    private Integer qlrly;

    private String zsid;
}
