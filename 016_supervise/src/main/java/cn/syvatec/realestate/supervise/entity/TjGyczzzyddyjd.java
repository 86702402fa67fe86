/*
 * Holds one row of table tj_gyczzzyddyjd keyed by id, laid out like TjBdcdydjsjhz. A row holds tjn
 * and tjjd, the pair yjxzq and ejxzq, a block of figures, and the tbr and tbsj fields. All figures
 * are Strings, so totals need parsing and malformed text is not rejected here. The accessors only
 * read and assign.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 国有出让和租赁用地抵押季报
 */
@Table(name = "tj_gyczzzyddyjd")
public class TjGyczzzyddyjd implements Serializable {
    /**
     * id is assigned by the caller; no generation strategy is declared.
     */
    @Id
    private String id;
    private String tjn;
    private String tjjd;
    private String yjxzq;
    private String ejxzq;
    /**
     * The figures split into a gy group of five fields and a zz group of four. Both groups have
     * js, zjjzwgjwdymj, yjgjzwgjwdymj and dyjr forms, and only the gy group has a tddymj field
     * (gytddymj). Code that walks both groups in parallel must allow for that extra field.
     */
    private String gyjs;
    private String gytddymj;
    private String gyzjjzwgjwdymj;
    private String gyyjgjzwgjwdymj;
    private String gydyjr;
    private String zzjs;
    private String zzzjjzwgjwdymj;
    private String zzyjgjzwgjwdymj;
    private String zzdyjr;
    /**
     * tbr and tbsj close the row as in TjBdcdydjsjhz; tbsj is the only Date in the class.
     */
    private String tbr;
    private Date tbsj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTjn() {
        return tjn;
    }

    public void setTjn(String tjn) {
        this.tjn = tjn;
    }

    public String getTjjd() {
        return tjjd;
    }

    public void setTjjd(String tjjd) {
        this.tjjd = tjjd;
    }

    public String getYjxzq() {
        return yjxzq;
    }

    public void setYjxzq(String yjxzq) {
        this.yjxzq = yjxzq;
    }

    public String getEjxzq() {
        return ejxzq;
    }

    public void setEjxzq(String ejxzq) {
        this.ejxzq = ejxzq;
    }

    public String getGyjs() {
        return gyjs;
    }

    public void setGyjs(String gyjs) {
        this.gyjs = gyjs;
    }

    public String getGytddymj() {
        return gytddymj;
    }

    public void setGytddymj(String gytddymj) {
        this.gytddymj = gytddymj;
    }

    public String getGyzjjzwgjwdymj() {
        return gyzjjzwgjwdymj;
    }

    public void setGyzjjzwgjwdymj(String gyzjjzwgjwdymj) {
        this.gyzjjzwgjwdymj = gyzjjzwgjwdymj;
    }

    public String getGyyjgjzwgjwdymj() {
        return gyyjgjzwgjwdymj;
    }

    public void setGyyjgjzwgjwdymj(String gyyjgjzwgjwdymj) {
        this.gyyjgjzwgjwdymj = gyyjgjzwgjwdymj;
    }

    public String getGydyjr() {
        return gydyjr;
    }

    public void setGydyjr(String gydyjr) {
        this.gydyjr = gydyjr;
    }

    public String getZzjs() {
        return zzjs;
    }

    public void setZzjs(String zzjs) {
        this.zzjs = zzjs;
    }

    public String getZzzjjzwgjwdymj() {
        return zzzjjzwgjwdymj;
    }

    public void setZzzjjzwgjwdymj(String zzzjjzwgjwdymj) {
        this.zzzjjzwgjwdymj = zzzjjzwgjwdymj;
    }

    public String getZzyjgjzwgjwdymj() {
        return zzyjgjzwgjwdymj;
    }

    public void setZzyjgjzwgjwdymj(String zzyjgjzwgjwdymj) {
        this.zzyjgjzwgjwdymj = zzyjgjzwgjwdymj;
    }

    public String getZzdyjr() {
        return zzdyjr;
    }

    public void setZzdyjr(String zzdyjr) {
        this.zzdyjr = zzdyjr;
    }

    public String getTbr() {
        return tbr;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public Date getTbsj() {
        return tbsj;
    }

    public void setTbsj(Date tbsj) {
        this.tbsj = tbsj;
    }
}
