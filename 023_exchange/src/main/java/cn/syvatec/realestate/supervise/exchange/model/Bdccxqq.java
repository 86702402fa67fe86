/*
 * Serializable bean of ten String fields, bdcdyh, bdcqzh, cxfw, cxqy, qxdh, xm, xz, zjhm, zjzl and
 * zl, with plain accessors. BdccxqqList holds a list of these items.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;

public class Bdccxqq implements Serializable {

    /**
     * Every field is a String, and none is required here. An item can arrive with only some fields
     * set and the rest null, so each reader must handle nulls itself.
     */
    private String bdcdyh;
    private String bdcqzh;
    /**
     * cxfw and cxqy are free text, and no allowed values are checked in this class.
     */
    private String cxfw;
    private String cxqy;
    private String qxdh;
    private String xm;
    private String xz;
    /**
     * zjhm and zjzl are separate fields, and this class does not check one against the other.
     */
    private String zjhm;
    private String zjzl;
    private String zl;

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

    public String getCxfw() {
        return cxfw;
    }

    public void setCxfw(String cxfw) {
        this.cxfw = cxfw;
    }

    public String getCxqy() {
        return cxqy;
    }

    public void setCxqy(String cxqy) {
        this.cxqy = cxqy;
    }

    public String getQxdh() {
        return qxdh;
    }

    public void setQxdh(String qxdh) {
        this.qxdh = qxdh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getZjzl() {
        return zjzl;
    }

    public void setZjzl(String zjzl) {
        this.zjzl = zjzl;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }
}
