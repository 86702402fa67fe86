/*
 * Serializable holder for the strings jrxzqhdm, jrxzqhmc and url, with plain getters and setters.
 * It carries no @Table or @Id annotation, unlike the GX_ table beans beside it.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import java.io.Serializable;

public class GxQxUrl implements Serializable {

    private String jrxzqhdm;
    private String jrxzqhmc;
    private String url;

    public String getJrxzqhdm() {
        return jrxzqhdm;
    }

    public void setJrxzqhdm(String jrxzqhdm) {
        this.jrxzqhdm = jrxzqhdm;
    }

    public String getJrxzqhmc() {
        return jrxzqhmc;
    }

    public void setJrxzqhmc(String jrxzqhmc) {
        this.jrxzqhmc = jrxzqhmc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
