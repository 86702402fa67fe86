/*
 * Records one JK_AJXX_CZ_LOG row made of a Date czrq and seven String fields. An instance is built
 * either empty and filled by setters, or in one step by the eight-argument constructor. czrq goes
 * out through fastjson as formatted text, and toString gives a readable dump of all fields.
 */
package cn.syvatec.realestate.supervise.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JK_AJXX_CZ_LOG")
public class CzLog implements Serializable {
    @Id
    private String id;
    private String yhmc;
    /**
     * fastjson writes czrq as yyyy-MM-dd HH:mm:ss text instead of its default numeric form, and
     * parsing expects text in that shape.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date czrq;
    private String czlx;
    private String ip;
    private String bjqxx;
    private String bjhxx;
    private String ajbh;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public Date getCzrq() {
        return czrq;
    }

    public void setCzrq(Date czrq) {
        this.czrq = czrq;
    }

    public String getCzlx() {
        return czlx;
    }

    public void setCzlx(String czlx) {
        this.czlx = czlx;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getBjqxx() {
        return bjqxx;
    }

    public void setBjqxx(String bjqxx) {
        this.bjqxx = bjqxx;
    }

    public String getBjhxx() {
        return bjhxx;
    }

    public void setBjhxx(String bjhxx) {
        this.bjhxx = bjhxx;
    }

    public String getAjbh() {
        return ajbh;
    }

    public void setAjbh(String ajbh) {
        this.ajbh = ajbh;
    }

    /**
     * Declaring the eight-argument constructor removes Java's implicit no-argument one. This empty
     * constructor is what keeps reflective creation by mappers and JSON parsers working.
     */
    public CzLog() {
    }

    /**
     * Arguments are assigned in declaration order. All but czrq are Strings, so swapping two
     * String arguments still compiles.
     */
    public CzLog(String id, String yhmc, Date czrq, String czlx, String ip, String bjqxx, String bjhxx, String ajbh) {
        this.id = id;
        this.yhmc = yhmc;
        this.czrq = czrq;
        this.czlx = czlx;
        this.ip = ip;
        this.bjqxx = bjqxx;
        this.bjhxx = bjhxx;
        this.ajbh = ajbh;
    }

    /**
     * String fields are wrapped in quotes, and czrq is printed by Date.toString, not the JSON
     * pattern. A null yhmc shows as yhmc='null'.
     */
    @Override
    public String toString() {
        return "CzLog{" +
                "id='" + id + '\'' +
                ", yhmc='" + yhmc + '\'' +
                ", czrq=" + czrq +
                ", czlx='" + czlx + '\'' +
                ", ip='" + ip + '\'' +
                ", bjqxx='" + bjqxx + '\'' +
                ", bjhxx='" + bjhxx + '\'' +
                ", ajbh='" + ajbh + '\'' +
                '}';
    }
}
