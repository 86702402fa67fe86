/*
 * Serializable carrier of cqsj, bdcdyh, zl, ypxxid, bdcqzh, zzbs and zhdm, with plain accessors
 * and no table mapping.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;
import java.util.Date;

public class BankCollateralInfo implements Serializable {

    /**
     * cqsj has the same name as a Date field of GxYhypcqqk, so a copy by property name carries it
     * across. The instance is shared, not duplicated.
     */
    private Date cqsj;
    private String bdcdyh;
    private String zl;
    /**
     * ypxxid is a plain String, and this class does not treat it as a key or check it for
     * uniqueness.
     */
    private String ypxxid;
    private String bdcqzh;
    private String zzbs;
    private String zhdm;

    public Date getCqsj() {
        return cqsj;
    }

    public void setCqsj(Date cqsj) {
        this.cqsj = cqsj;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getYpxxid() {
        return ypxxid;
    }

    public void setYpxxid(String ypxxid) {
        this.ypxxid = ypxxid;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getZzbs() {
        return zzbs;
    }

    public void setZzbs(String zzbs) {
        this.zzbs = zzbs;
    }

    public String getZhdm() {
        return zhdm;
    }

    public void setZhdm(String zhdm) {
        this.zhdm = zhdm;
    }
}
