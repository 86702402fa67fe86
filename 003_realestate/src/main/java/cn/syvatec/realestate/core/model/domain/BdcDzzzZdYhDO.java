/*
 * JPA @Entity mapped to BDC_DZZZ_ZD_YH that stores one record: a zhmc/zhdm group with its type and
 * type code, a czzt group with the same three companions, a tsurl, a remark and a Date czrq. Every
 * field is read and written through plain accessors with no checks, and instances can be
 * serialized.
 */
package cn.syvatec.realestate.core.model.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "BDC_DZZZ_ZD_YH")
public class BdcDzzzZdYhDO implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable across recompiles while field changes
     * stay compatible. Changing it breaks loading of older copies.
     */
    private static final long serialVersionUID = 3111459642139617495L;

    private String id;
    /** 主体名称（证照制作者） */
    private String zhmc;
    /** 主体代码（证照制作者） */
    private String zhdm;
    /** 主体代码类型 */
    private String zhdmlx;
    /** 主体代码类型代码 */
    private String zhdmlxdm;
    /** 持照主体（持照人） */
    private String czzt;
    /** 持照主体代码 */
    private String czztdm;
    /** 持照主体代码类型 */
    private String czztdmlx;
    /** 持照主体代码类型代码 */
    private String czztdmlxdm;
    /** 推送url */
    private String tsurl;
    /** 备注 */
    private String bz;
    /** 申请日期 */
    private Date czrq;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhmc() {
        return zhmc;
    }

    public void setZhmc(String zhmc) {
        this.zhmc = zhmc;
    }

    public String getZhdm() {
        return zhdm;
    }

    public void setZhdm(String zhdm) {
        this.zhdm = zhdm;
    }

    public String getZhdmlx() {
        return zhdmlx;
    }

    public void setZhdmlx(String zhdmlx) {
        this.zhdmlx = zhdmlx;
    }

    public String getZhdmlxdm() {
        return zhdmlxdm;
    }

    public void setZhdmlxdm(String zhdmlxdm) {
        this.zhdmlxdm = zhdmlxdm;
    }

    public String getCzzt() {
        return czzt;
    }

    public void setCzzt(String czzt) {
        this.czzt = czzt;
    }

    public String getCzztdm() {
        return czztdm;
    }

    public void setCzztdm(String czztdm) {
        this.czztdm = czztdm;
    }

    public String getCzztdmlx() {
        return czztdmlx;
    }

    public void setCzztdmlx(String czztdmlx) {
        this.czztdmlx = czztdmlx;
    }

    public String getCzztdmlxdm() {
        return czztdmlxdm;
    }

    public void setCzztdmlxdm(String czztdmlxdm) {
        this.czztdmlxdm = czztdmlxdm;
    }

    /**
     * tsurl is an unchecked String; nothing in this class checks that it is a well-formed URL.
     */
    public String getTsurl() {
        return tsurl;
    }

    public void setTsurl(String tsurl) {
        this.tsurl = tsurl;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this record.
     */
    public Date getCzrq() {
        return czrq;
    }

    public void setCzrq(Date czrq) {
        this.czrq = czrq;
    }
}
