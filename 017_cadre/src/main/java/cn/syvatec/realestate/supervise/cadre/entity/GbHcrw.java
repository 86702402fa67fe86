/*
 * Row object for gb_hcrw, the batch header keyed by zpch. GbCxrw rows point back to it through the
 * same zpch. cjr records the publishing user, and the tests find each batch by that value.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 核查任务（一次发布的综评批次）
 */
@Table(name = "gb_hcrw")
public class GbHcrw {
    @Id
    private String zpch;
    private String dypch;
    private String cjr;
    /**
     * rwzt is a text status; the end-to-end test waits for "2" after the summary download and sees
     * "0" again once a county is sent back.
     */
    private String rwzt;
    private Date cjsj;
    /**
     * yqfksj is text; republishing a batch with a new deadline leaves exactly that string here
     * while zpch stays the same.
     */
    private String yqfksj;
    private String sftj;
    private String sffh;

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

    public String getCjr() {
        return cjr;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public String getRwzt() {
        return rwzt;
    }

    public void setRwzt(String rwzt) {
        this.rwzt = rwzt;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getYqfksj() {
        return yqfksj;
    }

    public void setYqfksj(String yqfksj) {
        this.yqfksj = yqfksj;
    }

    public String getSftj() {
        return sftj;
    }

    public void setSftj(String sftj) {
        this.sftj = sftj;
    }

    public String getSffh() {
        return sffh;
    }

    public void setSffh(String sffh) {
        this.sffh = sffh;
    }
}
