/*
 * Holds one row of the xt_date table as a plain bean whose only logic is a toString over all six
 * fields. It keeps a java.util.Date in xtdate and a separate String in sxtdate, and nothing here
 * derives one from the other, so each must be set on its own.
 */
package cn.syvatec.realestate.supervise.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="xt_date")
public class XtDate {
    @Id
    private String xtid;
    private Date xtdate;
    private String xtrq;
    /**
     * A primitive int, so it reads 0 until set and is never null.
     */
    private int xttype;
    private String xttext;
    private String sxtdate;

    public String getSxtdate() {
        return sxtdate;
    }

    public void setSxtdate(String sxtdate) {
        this.sxtdate = sxtdate;
    }

    public String getXtid() {
        return xtid;
    }

    public void setXtid(String xtid) {
        this.xtid = xtid;
    }

    public Date getXtdate() {
        return xtdate;
    }

    public void setXtdate(Date xtdate) {
        this.xtdate = xtdate;
    }

    public String getXtrq() {
        return xtrq;
    }

    public void setXtrq(String xtrq) {
        this.xtrq = xtrq;
    }

    public int getXttype() {
        return xttype;
    }

    public void setXttype(int xttype) {
        this.xttype = xttype;
    }

    public String getXttext() {
        return xttext;
    }

    public void setXttext(String xttext) {
        this.xttext = xttext;
    }

    @Override
    public String toString() {
        // An unset String field prints inside the quotes, as xtid='null', which reads the same as
        // the four-letter string null.
        return "XtDate{" +
                "xtid='" + xtid + '\'' +
                ", xtdate=" + xtdate +
                ", xtrq='" + xtrq + '\'' +
                ", xttype=" + xttype +
                ", xttext='" + xttext + '\'' +
                ", sxtdate='" + sxtdate + '\'' +
                '}';
    }
}
