/*
 * Maps to table ZS_FKYJ with yjid as the @Id key, plus four fields behind plain getters and
 * setters.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 反馈意见（表 ZS_FKYJ）
 */
@Table(name = "ZS_FKYJ")
public class ZsFkyj implements Serializable {
    @Id
    private String yjid;
    /**
     * proid is a bare String; this class declares no relation to any other entity through it.
     */
    private String proid;
    private String fkyj;
    /**
     * fksj is a mutable Date returned and stored by reference, so changing it outside alters this
     * object.
     */
    private Date fksj;
    /**
     * sfck is a String rather than a boolean, so its encoding is not fixed by this class.
     */
    private String sfck;

    public String getYjid() {
        return yjid;
    }

    public void setYjid(String yjid) {
        this.yjid = yjid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getFkyj() {
        return fkyj;
    }

    public void setFkyj(String fkyj) {
        this.fkyj = fkyj;
    }

    public Date getFksj() {
        return fksj;
    }

    public void setFksj(Date fksj) {
        this.fksj = fksj;
    }

    public String getSfck() {
        return sfck;
    }

    public void setSfck(String sfck) {
        this.sfck = sfck;
    }
}
