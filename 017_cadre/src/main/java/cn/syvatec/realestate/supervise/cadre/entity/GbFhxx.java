/*
 * Row object for gb_fhxx. It carries one property record linked to a listed person by xxid and to
 * a task by cxrwbh, plus the xfqx and xfsj values of its own. Every property field is a String, so
 * values such as jzmj and jyjg keep the exact text they were given, with no numeric or date
 * parsing.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 复核信息（随任务下发的已有房产信息）
 */
@Table(name = "gb_fhxx")
public class GbFhxx {
    @Id
    private String xfid;
    private String xxid;
    private String cxrwbh;
    private String fcly;
    private String jtdz;
    private String jzmj;
    private String cqxz;
    private String jysj;
    private String jyjg;
    private String bz;
    private String xfqx;
    /**
     * xfsj is the only Date here; the other time-like field, jysj, stays text.
     */
    private Date xfsj;

    public String getXfid() {
        return xfid;
    }

    public void setXfid(String xfid) {
        this.xfid = xfid;
    }

    public String getXxid() {
        return xxid;
    }

    public void setXxid(String xxid) {
        this.xxid = xxid;
    }

    public String getCxrwbh() {
        return cxrwbh;
    }

    public void setCxrwbh(String cxrwbh) {
        this.cxrwbh = cxrwbh;
    }

    public String getFcly() {
        return fcly;
    }

    public void setFcly(String fcly) {
        this.fcly = fcly;
    }

    public String getJtdz() {
        return jtdz;
    }

    public void setJtdz(String jtdz) {
        this.jtdz = jtdz;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getCqxz() {
        return cqxz;
    }

    public void setCqxz(String cqxz) {
        this.cqxz = cqxz;
    }

    public String getJysj() {
        return jysj;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public String getJyjg() {
        return jyjg;
    }

    public void setJyjg(String jyjg) {
        this.jyjg = jyjg;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getXfqx() {
        return xfqx;
    }

    public void setXfqx(String xfqx) {
        this.xfqx = xfqx;
    }

    public Date getXfsj() {
        return xfsj;
    }

    public void setXfsj(Date xfsj) {
        this.xfsj = xfsj;
    }
}
