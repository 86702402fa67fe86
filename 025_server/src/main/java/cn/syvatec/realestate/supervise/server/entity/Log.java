/*
 * JPA entity for the ba_log table, one row per logged operation, built through setters and
 * persisted as a unit; it implements Serializable.
 */
package cn.syvatec.realestate.supervise.server.entity;

import com.sun.istack.internal.Nullable;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ba_log")
public class Log implements Serializable {
    /**
     * No generation strategy is declared, so callers must assign id before persisting, and a
     * duplicate id collides with an existing row.
     */
    @Id
    private String id;                      //必要
    @Nullable
    private String yhmc;                       //用户名称
    @Nullable
    private Date czrq;                   //操作日期
    @Nullable
    private String cznr;                        //操作内容
    @Nullable
    private String czlx;                        //操作类型
    @Nullable
    private String ip;                        //ip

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

    public String getCznr() {
        return cznr;
    }

    public void setCznr(String cznr) {
        this.cznr = cznr;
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
}
