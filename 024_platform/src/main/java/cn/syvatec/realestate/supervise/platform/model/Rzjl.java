/*
 * Persists one record per row of table ba_rzjl through JPA, keyed by a string ID and holding
 * sixteen further strings and one Date. Each accessor reads or replaces one field without checks.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 入账记录表
 */
@Entity
@Table(name = "ba_rzjl")
public class Rzjl implements Serializable {

    @Id
    @Column(name = "ID")
    private String id;

    private String jrxzqdm;
    private String jrxzqmc;
    private String bwxzqdm;
    private String bwxzqmc;
    private String bdcdyh;
    private String ywbm;
    /**
     * czsj is the only Date, and its getter hands back the stored object, so a caller that changes
     * that object changes this entity too.
     */
    private Date czsj;
    private String filename;
    private String bwjcjg;
    private String sjrkcz;
    private String rkjg;
    private String bwlj;
    private String xybwlj;
    private String xybm;
    private String ywh;
    private String ywbwid;
    private String sjzt;

    /**
     * The id has no generator annotation and is set only through setId, so it has to be assigned
     * before the entity is persisted.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJrxzqdm() {
        return jrxzqdm;
    }

    public void setJrxzqdm(String jrxzqdm) {
        this.jrxzqdm = jrxzqdm;
    }

    public String getBwxzqdm() {
        return bwxzqdm;
    }

    public void setBwxzqdm(String bwxzqdm) {
        this.bwxzqdm = bwxzqdm;
    }

    public Date getCzsj() {
        return czsj;
    }

    public void setCzsj(Date czsj) {
        this.czsj = czsj;
    }

    public String getBwjcjg() {
        return bwjcjg;
    }

    public void setBwjcjg(String bwjcjg) {
        this.bwjcjg = bwjcjg;
    }

    public String getSjrkcz() {
        return sjrkcz;
    }

    public void setSjrkcz(String sjrkcz) {
        this.sjrkcz = sjrkcz;
    }

    public String getRkjg() {
        return rkjg;
    }

    public void setRkjg(String rkjg) {
        this.rkjg = rkjg;
    }

    public String getXybm() {
        return xybm;
    }

    public void setXybm(String xybm) {
        this.xybm = xybm;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getYwbm() {
        return ywbm;
    }

    public void setYwbm(String ywbm) {
        this.ywbm = ywbm;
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

    public String getJrxzqmc() {
        return jrxzqmc;
    }

    public void setJrxzqmc(String jrxzqmc) {
        this.jrxzqmc = jrxzqmc;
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

    public String getSjzt() {
        return sjzt;
    }

    public void setSjzt(String sjzt) {
        this.sjzt = sjzt;
    }
}
