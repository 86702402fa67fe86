/*
 * Holds one record of String fields and a Date cjsj, keyed by id through @Id. Unlike its
 * neighbours it has no @Table annotation, so it names no table itself.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import java.util.Date;

import javax.persistence.Id;

public class FpbqazDo {
    private String azryxm;
    private String sfz;
    private String bdcqzh;
    @Id
    private String id;
    /**
     * cjsj is stored by reference, and Date is mutable, so a caller that changes its Date
     * afterwards changes this record too.
     */
    private Date cjsj;
    /**
     * sfsb is a String, so a flag read from it must be compared as text; null and empty are
     * different values.
     */
    private String sfsb;
    private String xh;
    private String ms;
    private String qx;
    private String bh;

    public String getAzryxm() {
        return azryxm;
    }

    public void setAzryxm(String azryxm) {
        this.azryxm = azryxm;
    }

    public String getSfz() {
        return sfz;
    }

    public void setSfz(String sfz) {
        this.sfz = sfz;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getSfsb() {
        return sfsb;
    }

    public void setSfsb(String sfsb) {
        this.sfsb = sfsb;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getQx() {
        return qx;
    }

    public void setQx(String qx) {
        this.qx = qx;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }
}
