/*
 * Plain bean for one GX_CXSQ row, keyed by sqdh, with its table and key set by javax.persistence
 * annotations. GxCxsqMapper returns it from both its list queries and its single-row queries. Two
 * fields are java.util.Date and the rest are strings, and the accessors pass values through
 * unchecked.
 */
package cn.syvatec.realestate.supervise.court.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "GX_CXSQ")
public class GxCxsq {
    @Id
    private String sqdh;
    private String cxjgbs;
    private String ywlbdm;
    private String cxzt;
    private String xz;
    /**
     * The getter and setter hand over the same Date instance without copying it, so changing the
     * returned object changes this entity.
     */
    private Date sqsj;
    private String cbrxm;
    private String cxdw;
    private String zxah;
    /**
     * Same name as GxCbrxx.gzzbh, the value that GxCbrxxMapper.selectCbrxxByGzzbh takes.
     */
    private String gzzbh;
    /**
     * Shares its Date instance with callers in the same way as sqsj.
     */
    private Date cxjgsj;

    public String getSqdh() {
        return sqdh;
    }

    public void setSqdh(String sqdh) {
        this.sqdh = sqdh;
    }

    public String getCxjgbs() {
        return cxjgbs;
    }

    public void setCxjgbs(String cxjgbs) {
        this.cxjgbs = cxjgbs;
    }

    public String getYwlbdm() {
        return ywlbdm;
    }

    public void setYwlbdm(String ywlbdm) {
        this.ywlbdm = ywlbdm;
    }

    public String getCxzt() {
        return cxzt;
    }

    public void setCxzt(String cxzt) {
        this.cxzt = cxzt;
    }

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public Date getSqsj() {
        return sqsj;
    }

    public void setSqsj(Date sqsj) {
        this.sqsj = sqsj;
    }

    public String getCbrxm() {
        return cbrxm;
    }

    public void setCbrxm(String cbrxm) {
        this.cbrxm = cbrxm;
    }

    public String getCxdw() {
        return cxdw;
    }

    public void setCxdw(String cxdw) {
        this.cxdw = cxdw;
    }

    public String getZxah() {
        return zxah;
    }

    public void setZxah(String zxah) {
        this.zxah = zxah;
    }

    public String getGzzbh() {
        return gzzbh;
    }

    public void setGzzbh(String gzzbh) {
        this.gzzbh = gzzbh;
    }

    public Date getCxjgsj() {
        return cxjgsj;
    }

    public void setCxjgsj(Date cxjgsj) {
        this.cxjgsj = cxjgsj;
    }
}
