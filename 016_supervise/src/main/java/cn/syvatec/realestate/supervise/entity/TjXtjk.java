/*
 * Holds one row of table tj_xtjk keyed by xtbm. Every field is a String, xtdk and xysj included,
 * so any numeric or time use needs parsing by the caller. The accessors only read and assign.
 * TjXtjkrz rows carry their own xtbm and qhdm fields of the same type, but nothing here enforces a
 * link between the two.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统监控：被监控系统的地址、端口和探测方式
 */
@Table(name = "tj_xtjk")
public class TjXtjk implements Serializable {
    /**
     * xtbm is the key and must be set by the caller before the row can be identified.
     */
    @Id
    private String xtbm;
    private String xtmc;
    private String xtdz;
    /**
     * xtdk is text, so a value such as "8080" has to be parsed to an int by the caller. Nothing
     * here checks its format or range.
     */
    private String xtdk;
    private String qhdm;
    private String jkfs;
    private String qqff;
    private String csnr;
    private String csfs;
    private String xtzt;
    private String xysj;

    public String getXtbm() {
        return xtbm;
    }

    public void setXtbm(String xtbm) {
        this.xtbm = xtbm;
    }

    public String getXtmc() {
        return xtmc;
    }

    public void setXtmc(String xtmc) {
        this.xtmc = xtmc;
    }

    public String getXtdz() {
        return xtdz;
    }

    public void setXtdz(String xtdz) {
        this.xtdz = xtdz;
    }

    public String getXtdk() {
        return xtdk;
    }

    public void setXtdk(String xtdk) {
        this.xtdk = xtdk;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getJkfs() {
        return jkfs;
    }

    public void setJkfs(String jkfs) {
        this.jkfs = jkfs;
    }

    public String getQqff() {
        return qqff;
    }

    public void setQqff(String qqff) {
        this.qqff = qqff;
    }

    public String getCsnr() {
        return csnr;
    }

    public void setCsnr(String csnr) {
        this.csnr = csnr;
    }

    public String getCsfs() {
        return csfs;
    }

    public void setCsfs(String csfs) {
        this.csfs = csfs;
    }

    public String getXtzt() {
        return xtzt;
    }

    public void setXtzt(String xtzt) {
        this.xtzt = xtzt;
    }

    public String getXysj() {
        return xysj;
    }

    public void setXysj(String xysj) {
        this.xysj = xysj;
    }
}
