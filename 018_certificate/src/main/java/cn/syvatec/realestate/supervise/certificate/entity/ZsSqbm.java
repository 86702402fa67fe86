/*
 * Maps one ZS_SQBM row keyed by bmid, which ZsLqJl and ZsSyJl also carry as a field of that name.
 * Eleven fields are Strings and one is the Date cjsj, all with plain accessors. bmqz1 and bmqz2
 * are typed Object. The contact fields lxr, lxdh, sjdh, yb and fhdz, and the field cydwbm, recur
 * by name in ZsLqJl, but nothing here copies between the two classes.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 订购单位（授权部门），两个签字 bmqz1、bmqz2（表 ZS_SQBM）
 */
@Table(name = "ZS_SQBM")
public class ZsSqbm implements Serializable {
    @Id
    private String bmid;
    private String bmmc;
    /**
     * Both signature fields are Object, so readers must check the runtime type before casting, and
     * either may be null independently of the other. Under Java serialization of this Serializable
     * class, a value that is not serializable in either field throws NotSerializableException.
     */
    private Object bmqz1;
    private Object bmqz2;
    private String sczt;
    private String ssqy;
    /**
     * cjsj is returned as the stored Date instance, so mutating the result changes this row.
     */
    private Date cjsj;
    private String lxr;
    private String lxdh;
    private String sjdh;
    private String yb;
    private String fhdz;
    private String cydwbm;
    /**
     * sfmr, like sczt, is a plain String. The class enforces no allowed values and accepts null.
     */
    private String sfmr;

    public String getBmid() {
        return bmid;
    }

    public void setBmid(String bmid) {
        this.bmid = bmid;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public Object getBmqz1() {
        return bmqz1;
    }

    public void setBmqz1(Object bmqz1) {
        this.bmqz1 = bmqz1;
    }

    public Object getBmqz2() {
        return bmqz2;
    }

    public void setBmqz2(Object bmqz2) {
        this.bmqz2 = bmqz2;
    }

    public String getSczt() {
        return sczt;
    }

    public void setSczt(String sczt) {
        this.sczt = sczt;
    }

    public String getSsqy() {
        return ssqy;
    }

    public void setSsqy(String ssqy) {
        this.ssqy = ssqy;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getSjdh() {
        return sjdh;
    }

    public void setSjdh(String sjdh) {
        this.sjdh = sjdh;
    }

    public String getYb() {
        return yb;
    }

    public void setYb(String yb) {
        this.yb = yb;
    }

    public String getFhdz() {
        return fhdz;
    }

    public void setFhdz(String fhdz) {
        this.fhdz = fhdz;
    }

    public String getCydwbm() {
        return cydwbm;
    }

    public void setCydwbm(String cydwbm) {
        this.cydwbm = cydwbm;
    }

    public String getSfmr() {
        return sfmr;
    }

    public void setSfmr(String sfmr) {
        this.sfmr = sfmr;
    }
}
