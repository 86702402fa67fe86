/*
 * Serializable pair of wjlxdm and wjlxmc with plain accessors. Unlike the GX_ table beans, it has
 * no @Table or @Id annotation.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import java.io.Serializable;

public class GxZdWjlx implements Serializable {

    private String wjlxdm;
    private String wjlxmc;

    public String getWjlxdm() {
        return wjlxdm;
    }

    public void setWjlxdm(String wjlxdm) {
        this.wjlxdm = wjlxdm;
    }

    public String getWjlxmc() {
        return wjlxmc;
    }

    public void setWjlxmc(String wjlxmc) {
        this.wjlxmc = wjlxmc;
    }
}
