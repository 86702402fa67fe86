/*
 * Plain record for one entry of Cxsqjg's hysyq list. It holds bdcdyh, bdcqzh, the Date djsj, qszt,
 * ywh, qxdm and qllx, the shape shared by every bdcqzh-bearing GxPe type.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency.jzcx;

import java.util.Date;

public class GxPeHysyq {
    private String bdcdyh;
    private String bdcqzh;
    /**
     * Held by reference like every Date in these records; a returned instance must not be changed
     * if the record is meant to stay as set.
     */
    private Date djsj;
    private String qszt;
    private String ywh;
    private String qxdm;
    /**
     * BaHysyq has no qllx, djsj, ywh or qxdm and adds djlx, so moving data into it keeps only
     * bdcdyh, bdcqzh and qszt.
     */
    private String qllx;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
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

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }
}
