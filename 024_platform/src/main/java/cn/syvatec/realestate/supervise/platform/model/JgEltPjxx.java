/*
 * Holds one row of thirteen fields bound to a database table: eleven Strings and two Date values,
 * pjsj and gxsj, with plain getters and setters and no logic.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_ELT_PJXX")
public class JgEltPjxx {
    /**
     * id is the row key; no generation strategy is declared, so its value has to be supplied from
     * outside this class.
     */
    @Id
    private String id;
    private String ywbh;
    private String jdmc;
    /**
     * myd and pjcs are Strings; no range or format is checked here.
     */
    private String myd;
    /**
     * The Date fields are stored and returned by reference, so changing a returned Date alters
     * this row object.
     */
    private Date pjsj;
    private String blry;
    private String pjcs;
    private Date gxsj;
    private String wdbs;
    private String xzqdm;
    private String bmyyy;
    private String sqrxm;
    private String sqrlxfs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwbh() {
        return ywbh;
    }

    public void setYwbh(String ywbh) {
        this.ywbh = ywbh;
    }

    public String getJdmc() {
        return jdmc;
    }

    public void setJdmc(String jdmc) {
        this.jdmc = jdmc;
    }

    public String getMyd() {
        return myd;
    }

    public void setMyd(String myd) {
        this.myd = myd;
    }

    public Date getPjsj() {
        return pjsj;
    }

    public void setPjsj(Date pjsj) {
        this.pjsj = pjsj;
    }

    public String getBlry() {
        return blry;
    }

    public void setBlry(String blry) {
        this.blry = blry;
    }

    public String getPjcs() {
        return pjcs;
    }

    public void setPjcs(String pjcs) {
        this.pjcs = pjcs;
    }

    public Date getGxsj() {
        return gxsj;
    }

    public void setGxsj(Date gxsj) {
        this.gxsj = gxsj;
    }

    public String getWdbs() {
        return wdbs;
    }

    public void setWdbs(String wdbs) {
        this.wdbs = wdbs;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getBmyyy() {
        return bmyyy;
    }

    public void setBmyyy(String bmyyy) {
        this.bmyyy = bmyyy;
    }

    public String getSqrxm() {
        return sqrxm;
    }

    public void setSqrxm(String sqrxm) {
        this.sqrxm = sqrxm;
    }

    public String getSqrlxfs() {
        return sqrlxfs;
    }

    public void setSqrlxfs(String sqrlxfs) {
        this.sqrlxfs = sqrlxfs;
    }
}
