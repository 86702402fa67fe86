/*
 * Serializable carrier of ten fields, tsqkid, tsjkdz, bdcdjzmh, bdcdyh, djlx, djsj, ywh, ywlx,
 * zhdm and zl. Each has a plain getter and setter, and the class has no table mapping or checks.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;
import java.util.Date;

public class BankCollateralChangeInfo implements Serializable {

    /**
     * tsqkid, bdcdyh, djlx, djsj, ywh, ywlx and zl share names with GxYhyptsqk fields, so copying
     * by property name fills those seven. tsjkdz and bdcdjzmh have no counterpart there, and zhdm
     * does not match GxYhyptsqk's yhzhdm.
     */
    private String tsqkid;
    private String tsjkdz;
    private String bdcdjzmh;
    private String bdcdyh;
    private String djlx;
    /**
     * djsj is a mutable java.util.Date shared by reference between setter and getter.
     */
    private Date djsj;
    private String ywh;
    private String ywlx;
    private String zhdm;
    private String zl;

    public String getTsqkid() {
        return tsqkid;
    }

    public void setTsqkid(String tsqkid) {
        this.tsqkid = tsqkid;
    }

    public String getTsjkdz() {
        return tsjkdz;
    }

    public void setTsjkdz(String tsjkdz) {
        this.tsjkdz = tsjkdz;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public String getZhdm() {
        return zhdm;
    }

    public void setZhdm(String zhdm) {
        this.zhdm = zhdm;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }
}
