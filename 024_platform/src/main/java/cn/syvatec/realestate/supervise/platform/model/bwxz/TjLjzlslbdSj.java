/*
 * Maps to table TJ_LJZLSLBD_SJ via @Table, with the same fields and types as TjDrzlslbdSj: three
 * Integer values, jszl, rkzl and sjjszl, plus String id, qxdm and rzy and a Date rq.
 */
package cn.syvatec.realestate.supervise.platform.model.bwxz;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "TJ_LJZLSLBD_SJ")
public class TjLjzlslbdSj {
    /**
     * Boxed Integers stay null when unset; adding them, for example jszl 10 plus an unset rkzl,
     * throws a NullPointerException on unboxing instead of giving 10.
     */
    private Integer jszl;
    private Integer rkzl;
    private Integer sjjszl;
    @Id
    private String id;
    private String qxdm;
    private Date rq;
    private String rzy;

    public Integer getJszl() {
        return jszl;
    }

    public void setJszl(Integer jszl) {
        this.jszl = jszl;
    }

    public Integer getRkzl() {
        return rkzl;
    }

    public void setRkzl(Integer rkzl) {
        this.rkzl = rkzl;
    }

    public Integer getSjjszl() {
        return sjjszl;
    }

    public void setSjjszl(Integer sjjszl) {
        this.sjjszl = sjjszl;
    }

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

    public String getRzy() {
        return rzy;
    }

    public void setRzy(String rzy) {
        this.rzy = rzy;
    }
}
