/*
 * Carries one row of wj_rzjl, keyed by the @Id field id. Beyond wjmc, wjlj and wjly, the fields
 * form three groups, cj*, xf* and zf*, each made of a String and a Date, with the xf and zf groups
 * also holding a state String. Nothing here ties the groups together, so setting one group leaves
 * the others unchanged, and unset fields read as null.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 文件上传、下发和转发记录
 */
@Table(name = "wj_rzjl")
public class WjRzjl implements Serializable {
    @Id
    private String id;
    private String wjmc;
    private String wjlj;
    private String wjly;
    private String cjr;
    private Date cjsj;
    private String xfr;
    private Date xfsj;
    private String xfzt;
    private String zfr;
    private Date zfsj;
    private String zfzt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }

    public String getWjlj() {
        return wjlj;
    }

    public void setWjlj(String wjlj) {
        this.wjlj = wjlj;
    }

    public String getWjly() {
        return wjly;
    }

    public void setWjly(String wjly) {
        this.wjly = wjly;
    }

    public String getCjr() {
        return cjr;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public Date getCjsj() {
        return cjsj;
    }

    /**
     * The setter keeps the caller's Date, and the same holds for xfsj and zfsj, so changing those
     * objects later also changes this record.
     */
    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getXfr() {
        return xfr;
    }

    public void setXfr(String xfr) {
        this.xfr = xfr;
    }

    public Date getXfsj() {
        return xfsj;
    }

    public void setXfsj(Date xfsj) {
        this.xfsj = xfsj;
    }

    public String getXfzt() {
        return xfzt;
    }

    public void setXfzt(String xfzt) {
        this.xfzt = xfzt;
    }

    public String getZfr() {
        return zfr;
    }

    public void setZfr(String zfr) {
        this.zfr = zfr;
    }

    public Date getZfsj() {
        return zfsj;
    }

    public void setZfsj(Date zfsj) {
        this.zfsj = zfsj;
    }

    public String getZfzt() {
        return zfzt;
    }

    public void setZfzt(String zfzt) {
        this.zfzt = zfzt;
    }
}
