/*
 * Row object for gb_cxxx keyed by xxid, one per listed person, tied to its task by cxrwbh. The
 * fields xm and sfzh carry the project's @encrypt marker.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import cn.syvatec.realestate.supervise.core.reflect.encrypt;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 查询信息（被查询人一行）
 */
@Table(name = "gb_cxxx")
public class GbCxxx {
    @Id
    private String xxid;
    private String xh;
    /**
     * The stored column is ciphertext: the end-to-end test reads gb_cxxx.xm straight from the
     * database and needs AESUtil.decrypt to get the plain name back.
     */
    @encrypt
    private String xm;
    private String xb;
    @encrypt
    private String sfzh;
    /**
     * fccxd keeps the place text exactly as written in the list, for example two districts joined
     * by 、, from which the county rows are derived.
     */
    private String fccxd;
    private String tbrq;
    private String cxrwbh;
    private String sjcxd;
    /**
     * sxh is a primitive int, so an unset value reads 0 rather than null, unlike xh, which is
     * text.
     */
    private int sxh;

    public String getXxid() {
        return xxid;
    }

    public void setXxid(String xxid) {
        this.xxid = xxid;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getFccxd() {
        return fccxd;
    }

    public void setFccxd(String fccxd) {
        this.fccxd = fccxd;
    }

    public String getTbrq() {
        return tbrq;
    }

    public void setTbrq(String tbrq) {
        this.tbrq = tbrq;
    }

    public String getCxrwbh() {
        return cxrwbh;
    }

    public void setCxrwbh(String cxrwbh) {
        this.cxrwbh = cxrwbh;
    }

    public String getSjcxd() {
        return sjcxd;
    }

    public void setSjcxd(String sjcxd) {
        this.sjcxd = sjcxd;
    }

    public int getSxh() {
        return sxh;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }
}
