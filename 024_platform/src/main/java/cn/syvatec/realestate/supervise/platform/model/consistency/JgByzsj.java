/*
 * Maps to table JG_BYZSJ via @Table, with an id key, nine String columns and two Dates, bdsj and
 * djsj, each behind a plain getter and setter. Its fields are those of JgSjqssj plus byzzd, djlx
 * and bwid.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_BYZSJ")
public class JgByzsj {
    @Id
    private String id;
    private String qxdm;
    private String byzzd;
    private String ywh;
    private String djlx;
    private String qllx;
    private String bdcdyh;
    private String bdcqzh;
    private String bwid;
    private String bdlx;
    /**
     * bdsj and djsj are separate Dates, each stored and returned as the same instance; nothing
     * checks how one relates to the other.
     */
    private Date bdsj;
    private Date djsj;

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

    public String getByzzd() {
        return byzzd;
    }

    public void setByzzd(String byzzd) {
        this.byzzd = byzzd;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getBwid() {
        return bwid;
    }

    public void setBwid(String bwid) {
        this.bwid = bwid;
    }

    public String getBdlx() {
        return bdlx;
    }

    public void setBdlx(String bdlx) {
        this.bdlx = bdlx;
    }

    public Date getBdsj() {
        return bdsj;
    }

    public void setBdsj(Date bdsj) {
        this.bdsj = bdsj;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }
}
