/*
 * Row object for gb_xftz, one notice file sent downward, keyed by id. It mirrors GbFktz, with
 * xfsj, xfr and xfdq in place of fksj, fkr and fkdq.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 省厅下发给市县的通知文件
 */
@Table(name = "gb_xftz")
public class GbXftz {
    @Id
    private String id;
    private String wjmc;
    private Date xfsj;
    private String userId;
    private String xfr;
    private String xfdq;
    private String jsdq;
    /**
     * pch is the value the city inbox returns, and /city/downloadFile and /province/delTzInfos
     * both take it to find and remove the notice.
     */
    private String pch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }

    public Date getXfsj() {
        return xfsj;
    }

    public void setXfsj(Date xfsj) {
        this.xfsj = xfsj;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getXfr() {
        return xfr;
    }

    public void setXfr(String xfr) {
        this.xfr = xfr;
    }

    public String getXfdq() {
        return xfdq;
    }

    public void setXfdq(String xfdq) {
        this.xfdq = xfdq;
    }

    public String getJsdq() {
        return jsdq;
    }

    public void setJsdq(String jsdq) {
        this.jsdq = jsdq;
    }

    public String getPch() {
        return pch;
    }

    public void setPch(String pch) {
        this.pch = pch;
    }
}
