/*
 * Row of BDC_YZH keyed by yzhid; syqk and zslx are boxed Integers, null until set, and cjsj is a
 * java.util.Date. BdcYzhsymxDO has a yzhid field of its own.
 */
package cn.syvatec.realestate.common.core.domain.certificate;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产证书印制号（表 BDC_YZH）
 */
@Table(name = "BDC_YZH")
@Data
public class BdcYzhDO {

    private String qzysxlh;

    private String cjr;

    private String cjrid;

    private Date cjsj;

    private String lqbm;

    private String lqbmid;

    private String lqr;

    private String lqrid;

    private Integer syqk;

    private String nf;

    private String qxdm;

    private Integer zslx;

    @Id
    private String yzhid;
}
