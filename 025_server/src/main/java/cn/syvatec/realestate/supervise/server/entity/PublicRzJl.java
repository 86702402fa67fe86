/*
 * JPA entity for table ba_sftp_rzjl, one row per record, with an explicitly named ID column and
 * fourteen other fields mapped by default naming; it implements Serializable.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description: 公共服务日志记录
 **/
@Entity
@Table(name = "ba_sftp_rzjl")
public class PublicRzJl implements Serializable {
    /**
     * The key column is named ID explicitly; no generator is declared, so each record needs its id
     * set before it is persisted, and reusing an id addresses the same row.
     */
    @Id
    @Column(name = "ID")
    private String id;
    private String ywbm;
    /**
     * sbsj is the only Date field; all others are Strings stored and returned as given, including
     * null.
     */
    private Date sbsj;
    private String filename;
    private String sbjg;
    private String areacode;
    private String respcode;
    private String bdcdyh;
    private String bwlj;
    private String xybwlj;
    private String bwxzqmc;
    private String khdbm;
    private String ywh;
    private String ywbwid;
    private String xybwid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwbm() {
        return ywbm;
    }

    public void setYwbm(String ywbm) {
        this.ywbm = ywbm;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getRespcode() {
        return respcode;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public String getSbjg() {
        return sbjg;
    }

    public void setSbjg(String sbjg) {
        this.sbjg = sbjg;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public Date getSbsj() {
        return sbsj;
    }

    /**
     * Keeps the caller's Date object itself, so mutating it afterwards changes this record too.
     */
    public void setSbsj(Date sbsj) {
        this.sbsj = sbsj;
    }

    public String getBwlj() {
        return bwlj;
    }

    public void setBwlj(String bwlj) {
        this.bwlj = bwlj;
    }

    public String getXybwlj() {
        return xybwlj;
    }

    public void setXybwlj(String xybwlj) {
        this.xybwlj = xybwlj;
    }

    public String getBwxzqmc() {
        return bwxzqmc;
    }

    public void setBwxzqmc(String bwxzqmc) {
        this.bwxzqmc = bwxzqmc;
    }

    public String getKhdbm() {
        return khdbm;
    }

    public void setKhdbm(String khdbm) {
        this.khdbm = khdbm;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYwbwid() {
        return ywbwid;
    }

    public void setYwbwid(String ywbwid) {
        this.ywbwid = ywbwid;
    }

    public String getXybwid() {
        return xybwid;
    }

    public void setXybwid(String xybwid) {
        this.xybwid = xybwid;
    }
}
