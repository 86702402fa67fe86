/*
 * Holds one row of the QCTB_JKCX_SZXX table, keyed by szxxid, as a bean whose getters and setters
 * only read and write their field. All nine fields are Strings, and none is checked when set.
 */
package cn.syvatec.realestate.supervise.qctbentity;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "QCTB_JKCX_SZXX")
public class QctbJkcxSzxx {
    /**
     * Primary key, declared as a String with no generation strategy.
     */
    @Id
    private String szxxid;
    /**
     * cxxmid and cxxmbh match the same-named fields of the other qctbentity classes.
     */
    private String cxxmid;
    private String cxxmbh;
    private String fwzl;
    private String cqzbh;
    private String szzt;
    private String htbah;
    /**
     * szsj is text here, unlike the Date szsj in QctbJkcxCqCqxx, so any parsing or formatting
     * happens outside this class.
     */
    private String szsj;
    private String ssqx;

    public String getSzxxid() {
        return szxxid;
    }

    public void setSzxxid(String szxxid) {
        this.szxxid = szxxid;
    }

    public String getCxxmid() {
        return cxxmid;
    }

    public void setCxxmid(String cxxmid) {
        this.cxxmid = cxxmid;
    }

    public String getCxxmbh() {
        return cxxmbh;
    }

    public void setCxxmbh(String cxxmbh) {
        this.cxxmbh = cxxmbh;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public String getCqzbh() {
        return cqzbh;
    }

    public void setCqzbh(String cqzbh) {
        this.cqzbh = cqzbh;
    }

    public String getSzzt() {
        return szzt;
    }

    public void setSzzt(String szzt) {
        this.szzt = szzt;
    }

    public String getHtbah() {
        return htbah;
    }

    public void setHtbah(String htbah) {
        this.htbah = htbah;
    }

    public String getSzsj() {
        return szsj;
    }

    public void setSzsj(String szsj) {
        this.szsj = szsj;
    }

    public String getSsqx() {
        return ssqx;
    }

    public void setSsqx(String ssqx) {
        this.ssqx = ssqx;
    }
}
