/*
 * Plain row object mapped to gb_cxrw with cxrwbh as its @Id. Each column is a private field behind
 * a getter and setter with no checks, so null or any string passes through unchanged.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 查询任务（发布包中的一个 Excel 文件）
 */
@Table(name = "gb_cxrw")
public class GbCxrw {
    @Id
    private String cxrwbh;
    private String zpch;
    private String wjm;
    private String sfwc;
    private String xzzt;
    private String sffk;
    private Date cjsj;
    /**
     * Unlike cjsj, which is a Date, yqfksj is text and keeps whatever string the caller sets.
     */
    private String yqfksj;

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

    public String getWjm() {
        return wjm;
    }

    public void setWjm(String wjm) {
        this.wjm = wjm;
    }

    public String getSfwc() {
        return sfwc;
    }

    public void setSfwc(String sfwc) {
        this.sfwc = sfwc;
    }

    public String getXzzt() {
        return xzzt;
    }

    public void setXzzt(String xzzt) {
        this.xzzt = xzzt;
    }

    public String getSffk() {
        return sffk;
    }

    public void setSffk(String sffk) {
        this.sffk = sffk;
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
}
