/*
 * Row bean for GX_YWLB, keyed by id. It holds the strings ywlbmc, ywlbzt, ywlbdm and ywlbdz and
 * the creation Date cjsj. toString prints every field for logging.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_YWLB")
public class GxYwlb implements Serializable {

    private String ywlbmc;


    @Id
    private String id;
    private String ywlbzt;
    private Date cjsj;
    /**
     * ywlbdm is also a field of GxRcZd and GxYwlbbRel. This class enforces no link to them.
     */
    private String ywlbdm;
    private String ywlbdz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwlbzt() {
        return ywlbzt;
    }

    public void setYwlbzt(String ywlbzt) {
        this.ywlbzt = ywlbzt;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getYwlbdm() {
        return ywlbdm;
    }

    public void setYwlbdm(String ywlbdm) {
        this.ywlbdm = ywlbdm;
    }

    public String getYwlbdz() {
        return ywlbdz;
    }

    public void setYwlbdz(String ywlbdz) {
        this.ywlbdz = ywlbdz;
    }

    public String getYwlbmc() {
        return ywlbmc;
    }

    public void setYwlbmc(String ywlbmc) {
        this.ywlbmc = ywlbmc;
    }

    @Override
    public String toString() {
        // Every String field is printed in quotes, but cjsj is printed bare through Date.toString.
        // A null date shows as cjsj=null, and a set one uses the JVM's default time zone.
        return "GxYwlb{" +
                "id='" + id + '\'' +
                ", ywlbdm='" + ywlbdm + '\'' +
                ", ywlbmc='" + ywlbmc + '\'' +
                ", ywlbzt='" + ywlbzt + '\'' +
                ", ywlbdz='" + ywlbdz + '\'' +
                ", cjsj=" + cjsj +
                '}';
    }
}
