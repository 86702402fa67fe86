/*
 * Row object for gb_fkrz, one log entry per feedback upload. It is keyed by id and carries the
 * user, time, cxrwbh, zpch, dypch, qhdm and outcome fields. The refused-feedback test reads such
 * an entry back through /fkrz/get-fkrz-info, keyed by the batch's zpch.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 反馈日志
 */
@Table(name = "gb_fkrz")
public class GbFkrz {
    @Id
    private String id;
    private String yh;
    private Date fksj;
    private String cxrwbh;
    /**
     * zpch and dypch mirror the same-named fields of GbHcrw, so a log entry can be listed per
     * batch without joining through gb_cxrw.
     */
    private String zpch;
    private String dypch;
    private String qhdm;
    /**
     * fkzt is text; a rejected upload is expected to leave "0" here, with qhdm set to the
     * uploading county's code, 320104 in the test.
     */
    private String fkzt;
    private String sbyy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYh() {
        return yh;
    }

    public void setYh(String yh) {
        this.yh = yh;
    }

    public Date getFksj() {
        return fksj;
    }

    public void setFksj(Date fksj) {
        this.fksj = fksj;
    }

    public String getCxrwbh() {
        return cxrwbh;
    }

    public void setCxrwbh(String cxrwbh) {
        this.cxrwbh = cxrwbh;
    }

    public String getZpch() {
        return zpch;
    }

    public void setZpch(String zpch) {
        this.zpch = zpch;
    }

    public String getDypch() {
        return dypch;
    }

    public void setDypch(String dypch) {
        this.dypch = dypch;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getFkzt() {
        return fkzt;
    }

    public void setFkzt(String fkzt) {
        this.fkzt = fkzt;
    }

    public String getSbyy() {
        return sbyy;
    }

    public void setSbyy(String sbyy) {
        this.sbyy = sbyy;
    }
}
