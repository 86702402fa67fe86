/*
 * Holds one row of CQAZ_AZRXX as a mutable bean with ten String columns. Each column is read and
 * written through a plain getter and setter with no checks, so any field may be null or empty. The
 * Daily, SecondRound and ThirdRound classes carry the same ten fields under other table names.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "CQAZ_AZRXX")
public class CqazAzrxx implements Serializable {
    /**
     * Fixing this value lets Java serialization keep reading older serialized forms after edits to
     * the class. The three sibling classes reuse the same number, which does not clash because the
     * value is compared per class.
     */
    private static final long serialVersionUID = -86991230293858200L;

    /**
     * Marks id as the key column. Nothing in this class assigns it, so it stays null until setId
     * is called.
     */
    @Id
    private String id;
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
