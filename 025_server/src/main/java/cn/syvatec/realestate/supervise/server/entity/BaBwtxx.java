/*
 * Maps one row of table ba_bwtxx as a JPA entity. The id is the primary key, bound explicitly to
 * column ID, and every other field maps to a column through the provider's default naming. The
 * class only holds values: getters and setters pass references in and out with no checks or
 * conversion.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ba_bwtxx")
public class BaBwtxx implements Serializable {
    /**
     * No generator is declared, so the caller must assign the id before persisting.
     */
    @Id
    @Column(name = "ID")
    private String id;
    private String ywbwid;
    private String jrbz;
    private String xzqdm;
    private String ywlx;
    private String qllx;
    private String djlx;
    /**
     * cjsj is a mutable Date shared by reference: getCjsj and setCjsj pass the same object, so
     * changes made outside alter the entity.
     */
    private Date cjsj;
    private String ywh;
    private String djjg;
    private String zdzhdm;
    private String bdcdyh;
    /**
     * bdcqzsl and bdcqzmsl are Strings, so any arithmetic on them needs parsing and must handle
     * null or non-numeric text.
     */
    private String bdcqzsl;
    private String bdcqzmsl;
    /**
     * A new column means adding a field here along with a matching getter and setter.
     */
    private String hjfs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwbwid() {
        return ywbwid;
    }

    public void setYwbwid(String ywbwid) {
        this.ywbwid = ywbwid;
    }

    public String getJrbz() {
        return jrbz;
    }

    public void setJrbz(String jrbz) {
        this.jrbz = jrbz;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    /**
     * Returns null when cjsj was never set or the column is null.
     */
    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getDjjg() {
        return djjg;
    }

    public void setDjjg(String djjg) {
        this.djjg = djjg;
    }

    public String getZdzhdm() {
        return zdzhdm;
    }

    public void setZdzhdm(String zdzhdm) {
        this.zdzhdm = zdzhdm;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzsl() {
        return bdcqzsl;
    }

    public void setBdcqzsl(String bdcqzsl) {
        this.bdcqzsl = bdcqzsl;
    }

    public String getBdcqzmsl() {
        return bdcqzmsl;
    }

    public void setBdcqzmsl(String bdcqzmsl) {
        this.bdcqzmsl = bdcqzmsl;
    }

    public String getHjfs() {
        return hjfs;
    }

    public void setHjfs(String hjfs) {
        this.hjfs = hjfs;
    }
}
