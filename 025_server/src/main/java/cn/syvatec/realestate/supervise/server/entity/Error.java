/*
 * Serializable holder of xh, xybm and sbsl. Code in this package that names Error gets this class,
 * not java.lang.Error.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;

public class Error implements Serializable {
    private int xh;
    private String xybm;
    private String sbsl;

    public int getXh() {
        return xh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public String getSbsl() {
        return sbsl;
    }

    public void setSbsl(String sbsl) {
        this.sbsl = sbsl;
    }

    public String getXybm() {
        return xybm;
    }

    public void setXybm(String xybm) {
        this.xybm = xybm;
    }
}
