/*
 * Serializable base class that carries jgbs and xzqhdm. GxTjHqxx extends it and inherits both
 * fields and their accessors.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import java.io.Serializable;

public class TjxxObject implements Serializable {

    private String jgbs;

    private String xzqhdm;

    public String getJgbs() {
        return jgbs;
    }

    public void setJgbs(String jgbs) {
        this.jgbs = jgbs;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }
}
