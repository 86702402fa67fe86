/*
 * Keeps id and qxdm as Strings and rq as a Date, each with a plain getter and setter.
 */
package cn.syvatec.realestate.supervise.platform.model.bwxz;

import java.util.Date;

public class JgDrzlcyxd {
    private String id;
    private String qxdm;
    /**
     * rq is stored and returned as the same Date instance, not a copy.
     */
    private Date rq;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public Date getRq() {
        return rq;
    }

    public void setRq(Date rq) {
        this.rq = rq;
    }
}
