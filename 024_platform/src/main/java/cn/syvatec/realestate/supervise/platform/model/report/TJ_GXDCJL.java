/*
 * Maps one row of TJ_GXDCJL, keyed by dcid, with a Date dcsj and four text fields, each behind a
 * plain getter and setter.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "TJ_GXDCJL")
public class TJ_GXDCJL implements Serializable {
    /**
     * dcid is the identifier; the other fields are unconstrained here and may be null.
     */
    @Id
    private String dcid;
    private Date dcsj;
    private String dcbm;
    private String dczt;
    private String dcxx;
    private String dcgs;

    public String getDcgs() {
        return dcgs;
    }

    public void setDcgs(String dcgs) {
        this.dcgs = dcgs;
    }

    public String getDcid() {
        return dcid;
    }

    public void setDcid(String dcid) {
        this.dcid = dcid;
    }

    /**
     * getDcsj returns the stored Date itself, so a caller that mutates it alters this record.
     */
    public Date getDcsj() {
        return dcsj;
    }

    public void setDcsj(Date dcsj) {
        this.dcsj = dcsj;
    }

    public String getDcbm() {
        return dcbm;
    }

    public void setDcbm(String dcbm) {
        this.dcbm = dcbm;
    }

    public String getDczt() {
        return dczt;
    }

    public void setDczt(String dczt) {
        this.dczt = dczt;
    }

    public String getDcxx() {
        return dcxx;
    }

    public void setDcxx(String dcxx) {
        this.dcxx = dcxx;
    }
}
