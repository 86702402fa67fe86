/*
 * Holds one row of table tj_xtjkrz keyed by id. A row is tagged with xtbm and qhdm as in TjXtjk
 * and holds a text xtcs and two Date fields, wldkkssj and wldkjssj.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统监控日志
 */
@Table(name = "tj_xtjkrz")
public class TjXtjkrz implements Serializable {
    @Id
    private String id;
    private String xtbm;
    private String qhdm;
    private String xtcs;
    /**
     * The two Dates are independent: nothing here checks that wldkjssj is after wldkkssj or
     * computes the span between them.
     */
    private Date wldkkssj;
    private Date wldkjssj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXtbm() {
        return xtbm;
    }

    public void setXtbm(String xtbm) {
        this.xtbm = xtbm;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getXtcs() {
        return xtcs;
    }

    public void setXtcs(String xtcs) {
        this.xtcs = xtcs;
    }

    public Date getWldkkssj() {
        return wldkkssj;
    }

    public void setWldkkssj(Date wldkkssj) {
        this.wldkkssj = wldkkssj;
    }

    public Date getWldkjssj() {
        return wldkjssj;
    }

    public void setWldkjssj(Date wldkjssj) {
        this.wldkjssj = wldkjssj;
    }
}
