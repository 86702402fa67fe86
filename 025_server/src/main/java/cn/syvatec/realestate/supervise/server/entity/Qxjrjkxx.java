/*
 * JPA entity for table ba_qxjrjkxx, keyed by a caller-assigned id, storing a date split into year,
 * month and day strings alongside three String figures and an update time.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ba_qxjrjkxx")
public class Qxjrjkxx {
    @Id
    private String id;
    private String xzqdm;
    /**
     * Because year, month and day are Strings, ordering or comparing them is lexical: month "10"
     * sorts before "9" unless values are zero-padded.
     */
    private String year;
    private String month;
    private String day;
    /**
     * jrsl, cgsl and sbsl are Strings, so any arithmetic on them first needs parsing, which fails
     * on null or non-numeric text.
     */
    private String jrsl;
    private String cgsl;
    private Date sjgxsj;
    private String sbsl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getJrsl() {
        return jrsl;
    }

    public void setJrsl(String jrsl) {
        this.jrsl = jrsl;
    }

    public String getCgsl() {
        return cgsl;
    }

    public void setCgsl(String cgsl) {
        this.cgsl = cgsl;
    }

    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSbsl() {
        return sbsl;
    }

    public void setSbsl(String sbsl) {
        this.sbsl = sbsl;
    }
}
