/*
 * Plain record for one entry of Cxsqjg's ygdj list. It holds bdcdyh, bdcdjzmh, djsj, qszt, ywh and
 * qxdm, the same six fields as GxPeDyaq and GxPeYy, with no qllx.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency.jzcx;

import java.util.Date;

public class GxPeYg {
    private String bdcdyh;
    /**
     * BaYgdj shares bdcdyh, bdcdjzmh and qszt with this class by name; djsj, ywh and qxdm have no
     * field there.
     */
    private String bdcdjzmh;
    /**
     * Stored by reference, so the caller and this record share one mutable Date.
     */
    private Date djsj;
    private String qszt;
    private String ywh;
    private String qxdm;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }
}
