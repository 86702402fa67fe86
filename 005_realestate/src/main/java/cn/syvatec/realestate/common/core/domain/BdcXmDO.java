/*
 * xmid is the primary key, and qllx is the only field that is not a String; @Data generates
 * accessors, equals and hashCode over all twelve.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产项目（表 BDC_XM）
 */
@Table(name = "BDC_XM")
@Data
public class BdcXmDO {

    private String gzlslid;

    private String ycqzh;

    @Id
    private String xmid;

    private String djxl;

    private String bdcqzh;

    private Integer qllx;

    private String slbh;

    private String zl;

    private String qlr;

    private String djlx;

    private String bdcdyh;

    private String gzljdmc;
}
