/*
 * @Data accessors over the certificate row, with zsid as key.
 */
package cn.syvatec.realestate.common.core.domain;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产证书（表 BDC_ZS）
 */
@Table(name = "BDC_ZS")
@Data
public class BdcZsDO {

    @Id
    private String zsid;

    private String ewmnr;

    private String bdcqzh;

    /** 证书类型：1 证书，2 证明 */
    private Integer zslx;

    private String qzysxlh;

    private String qlr;

    private String zl;

    private String bdcdyh;

    private String fzr;

    private String fzrid;

    /**
     * fzsj is a java.util.Date, so the generated getter returns the held object itself, and
     * changing it changes this row.
     */
    private Date fzsj;

    private String lzr;

    private String lzrzjh;

    private String bz;
}
