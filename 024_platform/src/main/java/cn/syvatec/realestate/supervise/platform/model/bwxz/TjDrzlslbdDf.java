/*
 * Maps to table TJ_DRZLSLBD_DF via @Table, with String qxdm, id and rzy columns and a Date rq,
 * each behind a plain getter and setter.
 */
package cn.syvatec.realestate.supervise.platform.model.bwxz;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "TJ_DRZLSLBD_DF")
public class TjDrzlslbdDf {
    private String qxdm;
    private Date rq;
    @Id
    private String id;
    private String rzy;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRzy() {
        return rzy;
    }

    public void setRzy(String rzy) {
        this.rzy = rzy;
    }
}
