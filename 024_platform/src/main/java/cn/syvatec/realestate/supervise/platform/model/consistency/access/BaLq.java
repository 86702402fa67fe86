/*
 * Plain bean with bdcdyh, bdcqzh, qszt and djlx as strings, matching the field set of BaGjzwsyq,
 * BaHysyq, BaJsydsyq and BaNydsyq. Its accessors only copy references in and out.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency.access;

public class BaLq {
    private String bdcdyh;
    private String bdcqzh;
    private String qszt;
    /**
     * Like the other fields, djlx defaults to null and is stored exactly as passed to setDjlx.
     */
    private String djlx;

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

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }
}
