/*
 * Row object for gb_qxpz keyed by qxdm. QxpzMapper finds it by qxmc, by qxyh, or by jymm and qxyh
 * together. sjdm and sjmc sit beside the county's own code and name.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 区县配置：区县的账号（qxyh）与解压密码（jymm，MD5）
 */
@Table(name = "gb_qxpz")
public class GbQxpz {
    @Id
    private String qxdm;
    private String qxmc;
    private String qxyh;
    /**
     * The column holds a 32-character hex digest, not the password that was sent; the edit form
     * returns it blank, and saving that blank back keeps the stored digest.
     */
    private String jymm;
    private String sjdm;
    private String sjmc;
    private Date cjsj;

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getQxmc() {
        return qxmc;
    }

    public void setQxmc(String qxmc) {
        this.qxmc = qxmc;
    }

    public String getQxyh() {
        return qxyh;
    }

    public void setQxyh(String qxyh) {
        this.qxyh = qxyh;
    }

    public String getJymm() {
        return jymm;
    }

    public void setJymm(String jymm) {
        this.jymm = jymm;
    }

    public String getSjdm() {
        return sjdm;
    }

    public void setSjdm(String sjdm) {
        this.sjdm = sjdm;
    }

    public String getSjmc() {
        return sjmc;
    }

    public void setSjmc(String sjmc) {
        this.sjmc = sjmc;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }
}
