/*
 * Holds one GX_JG row with id as its @Id key. JgxxMapper fetches it either by cxjgbs or by id, and
 * passes whole instances to addInfo and updateInfo, so each statement reads the fields by property
 * name. Every field type is serializable, but no serialVersionUID is declared.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_JG")
public class GxJg implements Serializable {

    /**
     * These four String fields are declared apart from the rest with no annotation; jrzt and jryhm
     * also appear on GxQx.
     */
    private String jryhm;

    private String jrmm;

    private String jrzt;

    private String spzt;


    @Id
    private String id;
    private String cxjgbs;
    private String cxjgmc;
    /**
     * jrsj is the only Date field.
     */
    private Date jrsj;
    private String fzr;
    private String jrbz;
    /**
     * fkqx is an Integer and may be null; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer fkqx;
    private String sfxz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCxjgbs() {
        return cxjgbs;
    }

    public void setCxjgbs(String cxjgbs) {
        this.cxjgbs = cxjgbs;
    }

    public String getCxjgmc() {
        return cxjgmc;
    }

    public void setCxjgmc(String cxjgmc) {
        this.cxjgmc = cxjgmc;
    }

    public Date getJrsj() {
        return jrsj;
    }

    public void setJrsj(Date jrsj) {
        this.jrsj = jrsj;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getJrbz() {
        return jrbz;
    }

    public void setJrbz(String jrbz) {
        this.jrbz = jrbz;
    }

    public Integer getFkqx() {
        return fkqx;
    }

    public void setFkqx(Integer fkqx) {
        this.fkqx = fkqx;
    }

    public String getSfxz() {
        return sfxz;
    }

    public void setSfxz(String sfxz) {
        this.sfxz = sfxz;
    }

    public String getJryhm() {
        return jryhm;
    }

    public void setJryhm(String jryhm) {
        this.jryhm = jryhm;
    }

    public String getJrmm() {
        return jrmm;
    }

    public void setJrmm(String jrmm) {
        this.jrmm = jrmm;
    }

    public String getJrzt() {
        return jrzt;
    }

    public void setJrzt(String jrzt) {
        this.jrzt = jrzt;
    }

    public String getSpzt() {
        return spzt;
    }

    public void setSpzt(String spzt) {
        this.spzt = spzt;
    }

    /**
     * Prints every field except jrmm; a new field appears in this text only if it is added here by
     * hand.
     */
    @Override
    public String toString() {
        return "GxJg{" +
                "id='" + id + '\'' +
                ", cxjgbs='" + cxjgbs + '\'' +
                ", cxjgmc='" + cxjgmc + '\'' +
                ", jrsj=" + jrsj +
                ", fzr='" + fzr + '\'' +
                ", jrbz='" + jrbz + '\'' +
                ", fkqx=" + fkqx +
                ", sfxz='" + sfxz + '\'' +
                ", jryhm='" + jryhm + '\'' +
                ", jrzt='" + jrzt + '\'' +
                ", spzt='" + spzt + '\'' +
                '}';
    }
}
