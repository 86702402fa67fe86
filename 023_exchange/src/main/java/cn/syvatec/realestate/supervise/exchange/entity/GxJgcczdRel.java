/*
 * Holds one GX_JGCCZD_REL row keyed by relid that ties a zddm and its zdms to a bdm, cxjgbs and
 * ywlbdm. GxYwlbMapper.getJgcczdInfos lists these for all three values, and delJgcczd deletes them
 * by map keys.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_JGCCZD_REL")
public class GxJgcczdRel implements Serializable {

    @Id
    private String relid;
    private String bdm;
    private String cxjgbs;
    private String ywlbdm;
    /**
     * zddm together with bdm is the pair that GxYwlbMapper.getBzdInfo uses to reach the matching
     * GxBzdRel.
     */
    private String zddm;
    private String zdms;

    public String getRelid() {
        return relid;
    }

    public void setRelid(String relid) {
        this.relid = relid;
    }

    public String getBdm() {
        return bdm;
    }

    public void setBdm(String bdm) {
        this.bdm = bdm;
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

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public String getZdms() {
        return zdms;
    }

    public void setZdms(String zdms) {
        this.zdms = zdms;
    }

    /**
     * Prints all six fields, in an order that differs from their declaration.
     */
    @Override
    public String toString() {
        return "GxJgcczdRel{" +
                "relid='" + relid + '\'' +
                ", cxjgbs='" + cxjgbs + '\'' +
                ", ywlbdm='" + ywlbdm + '\'' +
                ", bdm='" + bdm + '\'' +
                ", zddm='" + zddm + '\'' +
                ", zdms='" + zdms + '\'' +
                '}';
    }
}
