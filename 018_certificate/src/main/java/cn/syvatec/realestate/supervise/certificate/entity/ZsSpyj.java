/*
 * Maps one ZS_SPYJ row keyed by yjid that links by name to two other tables: proid to the @Id of
 * ZsXm and jdid to the @Id of ZsJd. Since only yjid is the key, several rows may carry the same
 * proid and jdid.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 审批意见（表 ZS_SPYJ）
 */
@Table(name = "ZS_SPYJ")
public class ZsSpyj implements Serializable {
    @Id
    private String yjid;
    private String proid;
    private String jdid;
    private String yjnr;
    private String spr;
    /**
     * spsj is a mutable Date handed out as the same instance it stores.
     */
    private Date spsj;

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

    public String getJdid() {
        return jdid;
    }

    public void setJdid(String jdid) {
        this.jdid = jdid;
    }

    public String getYjnr() {
        return yjnr;
    }

    public void setYjnr(String yjnr) {
        this.yjnr = yjnr;
    }

    public String getSpr() {
        return spr;
    }

    public void setSpr(String spr) {
        this.spr = spr;
    }

    public Date getSpsj() {
        return spsj;
    }

    public void setSpsj(Date spsj) {
        this.spsj = spsj;
    }
}
