/*
 * Holds one row of the printing-receipt file list as seven String fields, each with a plain getter
 * and setter. Nothing is checked, so unset fields read back as null.
 */
package cn.syvatec.realestate.supervise.certificate.model;

/**
 * 印制回执文件（列表行）
 */
public class Yzhz {
    private String xh;
    private String hzid;
    private String proid;
    private String wjm;
    private String wjlx;
    private String wjmlx;
    private String hzlj;

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getHzid() {
        return hzid;
    }

    public void setHzid(String hzid) {
        this.hzid = hzid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getWjm() {
        return wjm;
    }

    public void setWjm(String wjm) {
        this.wjm = wjm;
    }

    public String getWjlx() {
        return wjlx;
    }

    public void setWjlx(String wjlx) {
        this.wjlx = wjlx;
    }

    public String getWjmlx() {
        return wjmlx;
    }

    public void setWjmlx(String wjmlx) {
        this.wjmlx = wjmlx;
    }

    public String getHzlj() {
        return hzlj;
    }

    public void setHzlj(String hzlj) {
        this.hzlj = hzlj;
    }
}
