/*
 * Serializable pair of czlxdm and czlxmc with plain accessors. Unlike the GX_ table beans, it has
 * no @Table or @Id annotation.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import java.io.Serializable;

public class GxZdCzlx implements Serializable {

    private String czlxdm;
    private String czlxmc;

    public String getCzlxdm() {
        return czlxdm;
    }

    public void setCzlxdm(String czlxdm) {
        this.czlxdm = czlxdm;
    }

    public String getCzlxmc() {
        return czlxmc;
    }

    public void setCzlxmc(String czlxmc) {
        this.czlxmc = czlxmc;
    }
}
