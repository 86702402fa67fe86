/*
 * Maps CQAZ_AZRXX_THIRD_ROUND with the same ten String fields and accessor pairs as CqazAzrxx.
 * Getters return the stored reference and setters overwrite it without validation, so an instance
 * only carries one row.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "CQAZ_AZRXX_THIRD_ROUND")
public class CqazAzrxxThirdRound implements Serializable {
    /**
     * Shares its value with the other CQAZ_AZRXX classes. If fields change while this number stays
     * the same, older streams still load: fields they lack are left null and fields this class no
     * longer has are dropped.
     */
    private static final long serialVersionUID = -86991230293858200L;

    @Id
    private String id;
    /**
     * rwxxid, like every other field, starts null on a new instance and stays null until its
     * setter runs.
     */
    private String rwxxid;
    private String bazrxm;
    private String bazrlxfs;
    private String sflz;
    private String azrbrlz;
    private String dlrxm;
    private String ybazrgx;
    private String dlrlxfs;
    private String dlrsfzhm;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRwxxid() {
        return rwxxid;
    }

    public void setRwxxid(String rwxxid) {
        this.rwxxid = rwxxid;
    }

    public String getBazrxm() {
        return bazrxm;
    }

    public void setBazrxm(String bazrxm) {
        this.bazrxm = bazrxm;
    }

    public String getBazrlxfs() {
        return bazrlxfs;
    }

    public void setBazrlxfs(String bazrlxfs) {
        this.bazrlxfs = bazrlxfs;
    }

    public String getSflz() {
        return sflz;
    }

    public void setSflz(String sflz) {
        this.sflz = sflz;
    }

    public String getAzrbrlz() {
        return azrbrlz;
    }

    public void setAzrbrlz(String azrbrlz) {
        this.azrbrlz = azrbrlz;
    }

    public String getDlrxm() {
        return dlrxm;
    }

    public void setDlrxm(String dlrxm) {
        this.dlrxm = dlrxm;
    }

    public String getYbazrgx() {
        return ybazrgx;
    }

    public void setYbazrgx(String ybazrgx) {
        this.ybazrgx = ybazrgx;
    }

    public String getDlrlxfs() {
        return dlrlxfs;
    }

    public void setDlrlxfs(String dlrlxfs) {
        this.dlrlxfs = dlrlxfs;
    }

    public String getDlrsfzhm() {
        return dlrsfzhm;
    }

    public void setDlrsfzhm(String dlrsfzhm) {
        this.dlrsfzhm = dlrsfzhm;
    }
}
