/*
 * Holds one row of table tj_bdcdydjsjhz keyed by id. A row holds tjn and tjjd, the pair yjxzq and
 * ejxzq, nine figures, and the tbr and tbsj fields. Every figure is a String, so callers must
 * parse before adding or comparing, and nothing here checks that the text is numeric. The
 * accessors only read and assign.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 不动产抵押登记数据汇总（季报）
 */
@Table(name = "tj_bdcdydjsjhz")
public class TjBdcdydjsjhz implements Serializable {
    /**
     * id has no generation strategy, so the caller assigns it, and a new instance holds null.
     */
    @Id
    private String id;
    private String tjn;
    private String tjjd;
    private String yjxzq;
    private String ejxzq;
    /**
     * The nine figures form three groups with the prefixes jddy, zjjzwdy and yjgdy, each ending in
     * js, mj and je. For example, jddyjs, jddymj and jddyje belong together, and a new group
     * follows the same three suffixes.
     */
    private String jddyjs;
    private String jddymj;
    private String jddyje;
    private String zjjzwdyjs;
    private String zjjzwdymj;
    private String zjjzwdyje;
    private String yjgdyjs;
    private String yjgdymj;
    private String yjgdyje;
    /**
     * tbsj is the only Date in the class; tbr and every figure are text.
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

    public String getJddyjs() {
        return jddyjs;
    }

    public void setJddyjs(String jddyjs) {
        this.jddyjs = jddyjs;
    }

    public String getJddymj() {
        return jddymj;
    }

    public void setJddymj(String jddymj) {
        this.jddymj = jddymj;
    }

    public String getJddyje() {
        return jddyje;
    }

    public void setJddyje(String jddyje) {
        this.jddyje = jddyje;
    }

    public String getZjjzwdyjs() {
        return zjjzwdyjs;
    }

    public void setZjjzwdyjs(String zjjzwdyjs) {
        this.zjjzwdyjs = zjjzwdyjs;
    }

    public String getZjjzwdymj() {
        return zjjzwdymj;
    }

    public void setZjjzwdymj(String zjjzwdymj) {
        this.zjjzwdymj = zjjzwdymj;
    }

    public String getZjjzwdyje() {
        return zjjzwdyje;
    }

    public void setZjjzwdyje(String zjjzwdyje) {
        this.zjjzwdyje = zjjzwdyje;
    }

    public String getYjgdyjs() {
        return yjgdyjs;
    }

    public void setYjgdyjs(String yjgdyjs) {
        this.yjgdyjs = yjgdyjs;
    }

    public String getYjgdymj() {
        return yjgdymj;
    }

    public void setYjgdymj(String yjgdymj) {
        this.yjgdymj = yjgdymj;
    }

    public String getYjgdyje() {
        return yjgdyje;
    }

    public void setYjgdyje(String yjgdyje) {
        this.yjgdyje = yjgdyje;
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
