/*
 * Maps one ZS_LS row onto eight fields keyed by lsid. proid shares its name with the @Id of ZsXm,
 * so rows here can be grouped per ZsXm record. Nothing in the class checks that the value exists
 * there. Getters and setters pass values through unchanged.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 流程历史：项目经过的环节（表 ZS_LS）
 */
@Table(name = "ZS_LS")
public class ZsLs implements Serializable {
    @Id
    private String lsid;
    private String proid;
    private String dqjd;
    private String hdzt;
    private String hdry;
    /**
     * hdcjsj and hdjssj are separate Dates with no ordering check between them. Each getter
     * returns the stored, mutable instance, so edits made through it change this row.
     */
    private Date hdcjsj;
    private Date hdjssj;
    private String isth;

    public String getLsid() {
        return lsid;
    }

    public void setLsid(String lsid) {
        this.lsid = lsid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getDqjd() {
        return dqjd;
    }

    public void setDqjd(String dqjd) {
        this.dqjd = dqjd;
    }

    public String getHdzt() {
        return hdzt;
    }

    public void setHdzt(String hdzt) {
        this.hdzt = hdzt;
    }

    public String getHdry() {
        return hdry;
    }

    public void setHdry(String hdry) {
        this.hdry = hdry;
    }

    public Date getHdcjsj() {
        return hdcjsj;
    }

    public void setHdcjsj(Date hdcjsj) {
        this.hdcjsj = hdcjsj;
    }

    public Date getHdjssj() {
        return hdjssj;
    }

    public void setHdjssj(Date hdjssj) {
        this.hdjssj = hdjssj;
    }

    public String getIsth() {
        return isth;
    }

    public void setIsth(String isth) {
        this.isth = isth;
    }
}
