/*
 * Flat bean mirroring the ba_kxtj table, with one field, getter and setter per column. Every
 * column except SJGXSJ is a String, so parsing, validation and formatting of those values happen
 * in callers. The class itself holds no logic and enforces no required fields.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.util.Date;

import javax.persistence.Table;

/**
 * The table name is the only mapping this class declares; column names come from the field names
 * under the mapping layer's default naming.
 */
@Table(name = "ba_kxtj")
public class Kxtj {
    /**
     * Each String field starts as null and stays null until its setter runs.
     */
    private String xzqhdm;
    private String bdcdjzmh;
    private String djlx;
    private String bdcqzh;
    private String bdcdyh;
    private String djsj;
    private String ghyt;
    private String gyfs;
    private String jzmj;
    private String qllx;
    private String qlrlx;
    private String qlrmc;
    private String qxdm;
    private String slsj;
    private String syqmj;
    private String yt;
    private String ywh;
    private String zjh;
    private String fdcjyjg;
    private String bdbzzqse;
    /**
     * SJGXSJ is the only Date field and, unlike the rest, is named in upper case.
     */
    private Date SJGXSJ;


    /**
     * The getters and setters below do plain reads and writes with no checks, so empty strings and
     * nulls pass through unchanged.
     */
    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public String getGyfs() {
        return gyfs;
    }

    public void setGyfs(String gyfs) {
        this.gyfs = gyfs;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getQlrlx() {
        return qlrlx;
    }

    public void setQlrlx(String qlrlx) {
        this.qlrlx = qlrlx;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getSlsj() {
        return slsj;
    }

    public void setSlsj(String slsj) {
        this.slsj = slsj;
    }

    public String getSyqmj() {
        return syqmj;
    }

    public void setSyqmj(String syqmj) {
        this.syqmj = syqmj;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }

    public String getFdcjyjg() {
        return fdcjyjg;
    }

    public void setFdcjyjg(String fdcjyjg) {
        this.fdcjyjg = fdcjyjg;
    }

    public String getBdbzzqse() {
        return bdbzzqse;
    }

    public void setBdbzzqse(String bdbzzqse) {
        this.bdbzzqse = bdbzzqse;
    }

    /**
     * Under JavaBeans introspection, getSJGXSJ yields the property name SJGXSJ unchanged, because
     * a name whose first two letters are capitals is not decapitalized; bean-property tools
     * therefore see SJGXSJ, not sJGXSJ.
     */
    public Date getSJGXSJ() {
        return SJGXSJ;
    }

    /**
     * Keeps the given Date object itself, so mutating it afterwards also changes this record's
     * value.
     */
    public void setSJGXSJ(Date SJGXSJ) {
        this.SJGXSJ = SJGXSJ;
    }
}
