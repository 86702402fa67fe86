/*
 * Persistence object mapped to bdc_dzzz_ysjtsxx with explicit upper-case column names and keyed by
 * zzbs. It can be created empty for frameworks that build objects by reflection, or filled in one
 * step through the three-argument constructor.
 */
package cn.syvatec.realestate.core.model.domain;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description 预删除电子证照记录信息
 */
@Table(name = "bdc_dzzz_ysjtsxx")
public class BdcDzzzYsjtsxxDo {

    /**
     * 证照标识
     */
    @Id
    @Column(name = "ZZBS")
    private String zzbs;

    /**
     * 证照状态
     */
    @Column(name = "ZZZT")
    private Integer zzzt;
    /**
     * 推送时间
     */
    @Column(name = "TSSJ")
    private Date tssj;

    /**
     * Declaring another constructor stops Java from supplying a default one, so this no-argument
     * form has to be written out.
     */
    public BdcDzzzYsjtsxxDo() {

    }

    /**
     * Assigns the arguments as given, with no checks; null values are accepted.
     */
    public BdcDzzzYsjtsxxDo(String zzbs, Integer zzzt, Date tssj) {
        this.zzbs = zzbs;
        this.zzzt = zzzt;
        this.tssj = tssj;
    }


    public String getZzbs() {
        return zzbs;
    }

    public void setZzbs(String zzbs) {
        this.zzbs = zzbs;
    }

    public Integer getZzzt() {
        return zzzt;
    }

    public void setZzzt(Integer zzzt) {
        this.zzzt = zzzt;
    }

    public Date getTssj() {
        return tssj;
    }

    public void setTssj(Date tssj) {
        this.tssj = tssj;
    }
}
