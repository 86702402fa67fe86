/*
 * Holds one row of the QCTB_JKCX_ZLXX table as a String-only bean keyed by zlxxid; each accessor
 * just reads or writes its field.
 */
package cn.syvatec.realestate.supervise.qctbentity;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "QCTB_JKCX_ZLXX")
public class QctbJkcxZlxx {
    /**
     * Primary key field; no generation strategy is declared.
     */
    @Id
    private String zlxxid;
    private String cxxmid;
    private String cxxmbh;
    private String zl;
    /**
     * bdcdyh also exists in QctbJkcxCqCqxx, so rows of the two tables can be matched on it.
     */
    private String bdcdyh;
    private String ssqx;

    public String getZlxxid() {
        return zlxxid;
    }

    public void setZlxxid(String zlxxid) {
        this.zlxxid = zlxxid;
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

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getSsqx() {
        return ssqx;
    }

    public void setSsqx(String ssqx) {
        this.ssqx = ssqx;
    }
}
