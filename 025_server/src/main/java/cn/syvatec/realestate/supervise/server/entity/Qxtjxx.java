/*
 * JPA entity for table ba_qxtjxx keyed by bwxzqdm, so each code value has at most one row; it
 * holds two Date fields and seven String fields, and implements Serializable.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description: 区县统计信息
 **/
@Entity
@Table(name = "ba_qxtjxx")
public class Qxtjxx implements Serializable {
    /**
     * The key is the code itself, not a generated id, so it must be set before persisting, and
     * saving another object with the same code targets the same row.
     */
    @Id
    private String bwxzqdm;
    private Date jrsj;
    private Date sjgxsj;
    private String pjjrl;
    private String dtjrl;
    private String zjrl;
    private String ztzl;
    /**
     * days is kept as a String like the other figures, so callers parse it before doing
     * arithmetic; a null or non-numeric value fails at that step.
     */
    private String days;
    private String cgjrl;
    private String sbsl;

    public String getBwxzqdm() {
        return bwxzqdm;
    }

    public void setBwxzqdm(String bwxzqdm) {
        this.bwxzqdm = bwxzqdm;
    }

    public Date getJrsj() {
        return jrsj;
    }

    public void setJrsj(Date jrsj) {
        this.jrsj = jrsj;
    }

    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    public String getPjjrl() {
        return pjjrl;
    }

    public void setPjjrl(String pjjrl) {
        this.pjjrl = pjjrl;
    }

    public String getDtjrl() {
        return dtjrl;
    }

    public void setDtjrl(String dtjrl) {
        this.dtjrl = dtjrl;
    }

    public String getZjrl() {
        return zjrl;
    }

    public void setZjrl(String zjrl) {
        this.zjrl = zjrl;
    }

    public String getZtzl() {
        return ztzl;
    }

    public void setZtzl(String ztzl) {
        this.ztzl = ztzl;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getCgjrl() {
        return cgjrl;
    }

    public void setCgjrl(String cgjrl) {
        this.cgjrl = cgjrl;
    }

    public String getSbsl() {
        return sbsl;
    }

    public void setSbsl(String sbsl) {
        this.sbsl = sbsl;
    }
}
