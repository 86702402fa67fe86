/*
 * Row object for gb_fkxx, one property line that a county feeds back for a listed person. It is
 * keyed by fkid, linked to the person by xxid and to the task by cxrwbh. fkqx holds the feeding
 * county's code, 320102 in the end-to-end test, and the property fields mirror GbFhxx but are all
 * text.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import cn.syvatec.realestate.supervise.core.reflect.encrypt;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 区县反馈的房产信息
 */
@Table(name = "gb_fkxx")
public class GbFkxx {
    @Id
    private String fkid;
    /**
     * FkxxMapper fetches these rows by xxid, split into effective and uneffective lists, so xxid
     * must match the person row the feedback answers.
     */
    private String xxid;
    private String cxrwbh;
    private Date fksj;
    /**
     * The county code lets one task hold feedback from several counties and lets FkxxMapper delete
     * a single county's rows by the cxrwbh and qxdm pair.
     */
    private String fkqx;
    private String fcly;
    @encrypt
    private String jtdz;
    /**
     * Held as text, so a sheet value such as 88.5 is stored as the string read from the cell.
     */
    private String jzmj;
    private String cqxz;
    private String jysj;
    private String jyjg;
    private String bz;

    public String getFkid() {
        return fkid;
    }

    public void setFkid(String fkid) {
        this.fkid = fkid;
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

    public Date getFksj() {
        return fksj;
    }

    public void setFksj(Date fksj) {
        this.fksj = fksj;
    }

    public String getFkqx() {
        return fkqx;
    }

    public void setFkqx(String fkqx) {
        this.fkqx = fkqx;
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
}
