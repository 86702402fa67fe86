/*
 * Row bean for GX_YHYPCQQK, keyed by cqqkid rather than by a field named id. It holds the three
 * Date fields cqkssj, cqjssj and cqsj and the strings cqr, sjly, cqzt, cqsbyy and zhdm, all with
 * plain accessors.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_YHYPCQQK")
public class GxYhypcqqk implements Serializable {

    @Id
    private String cqqkid;
    /**
     * cqkssj and cqjssj are independent fields. Nothing checks their order, so a start later than
     * the end is stored as given.
     */
    private Date cqkssj;
    private Date cqjssj;
    /**
     * Each Date is mutable and shared by reference between setter and getter.
     */
    private Date cqsj;
    private String cqr;
    private String sjly;
    private String cqzt;
    private String cqsbyy;
    private String zhdm;

    public String getCqqkid() {
        return cqqkid;
    }

    public void setCqqkid(String cqqkid) {
        this.cqqkid = cqqkid;
    }

    public Date getCqkssj() {
        return cqkssj;
    }

    public void setCqkssj(Date cqkssj) {
        this.cqkssj = cqkssj;
    }

    public Date getCqjssj() {
        return cqjssj;
    }

    public void setCqjssj(Date cqjssj) {
        this.cqjssj = cqjssj;
    }

    public Date getCqsj() {
        return cqsj;
    }

    public void setCqsj(Date cqsj) {
        this.cqsj = cqsj;
    }

    public String getCqr() {
        return cqr;
    }

    public void setCqr(String cqr) {
        this.cqr = cqr;
    }

    public String getSjly() {
        return sjly;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public String getCqzt() {
        return cqzt;
    }

    public void setCqzt(String cqzt) {
        this.cqzt = cqzt;
    }

    public String getCqsbyy() {
        return cqsbyy;
    }

    public void setCqsbyy(String cqsbyy) {
        this.cqsbyy = cqsbyy;
    }

    public String getZhdm() {
        return zhdm;
    }

    public void setZhdm(String zhdm) {
        this.zhdm = zhdm;
    }
}
