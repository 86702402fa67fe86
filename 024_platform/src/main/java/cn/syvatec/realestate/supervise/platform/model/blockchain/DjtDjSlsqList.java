/*
 * Holds one flat record as private fields, each stored and returned directly by a get/set pair
 * with no checks or side effects. Strings default to null; jssj, slsj, createtime and updatetime
 * are longs and sqfbcz and sqzsbs are ints, all defaulting to 0, so an unset number looks the same
 * as a real zero. ywh, qxdm, ysdm, createtime and updatetime match fields in the other record
 * classes of this package. Instances are mutable and unsynchronized.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

public class DjtDjSlsqList {

    private String ajzt;

    private String bz;

    private long createtime;

    private String djdl;

    private String djxl;

    /**
     * jssj and slsj are independent longs; the class does not compare them, so any order, equal
     * values or 0 are stored as given.
     */
    private long jssj;

    private String qxdm;

    private String sfwtaj;

    private String slry;

    private long slsj;

    /**
     * sqfbcz and sqzsbs are ints: default 0, range -2147483648 to 2147483647; passing a long needs
     * an explicit cast that keeps only the low 32 bits.
     */
    private int sqfbcz;

    private int sqzsbs;

    /**
     * tzfs and the tz-prefixed contact fields below are plain independent Strings; none is
     * required or checked against another.
     */
    private String tzfs;

    private String tzrdh;

    private String tzrdzyj;

    private String tzrxm;

    private String tzryddh;

    private long updatetime;

    private String ysdm;

    private String ywh;

    private String zl;


    /**
     * Every setter in this class stores its argument unchanged, null included, and the matching
     * getter returns it as stored.
     */
    public void setAjzt(String ajzt) {
        this.ajzt = ajzt;
    }

    public String getAjzt() {
        return this.ajzt;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getBz() {
        return this.bz;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public void setDjdl(String djdl) {
        this.djdl = djdl;
    }

    public String getDjdl() {
        return this.djdl;
    }

    public void setDjxl(String djxl) {
        this.djxl = djxl;
    }

    public String getDjxl() {
        return this.djxl;
    }

    public void setJssj(long jssj) {
        this.jssj = jssj;
    }

    public long getJssj() {
        return this.jssj;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getQxdm() {
        return this.qxdm;
    }

    public void setSfwtaj(String sfwtaj) {
        this.sfwtaj = sfwtaj;
    }

    public String getSfwtaj() {
        return this.sfwtaj;
    }

    public void setSlry(String slry) {
        this.slry = slry;
    }

    public String getSlry() {
        return this.slry;
    }

    public void setSlsj(long slsj) {
        this.slsj = slsj;
    }

    public long getSlsj() {
        return this.slsj;
    }

    public void setSqfbcz(int sqfbcz) {
        this.sqfbcz = sqfbcz;
    }

    public int getSqfbcz() {
        return this.sqfbcz;
    }

    public void setSqzsbs(int sqzsbs) {
        this.sqzsbs = sqzsbs;
    }

    public int getSqzsbs() {
        return this.sqzsbs;
    }

    public void setTzfs(String tzfs) {
        this.tzfs = tzfs;
    }

    public String getTzfs() {
        return this.tzfs;
    }

    public void setTzrdh(String tzrdh) {
        this.tzrdh = tzrdh;
    }

    public String getTzrdh() {
        return this.tzrdh;
    }

    public void setTzrdzyj(String tzrdzyj) {
        this.tzrdzyj = tzrdzyj;
    }

    public String getTzrdzyj() {
        return this.tzrdzyj;
    }

    public void setTzrxm(String tzrxm) {
        this.tzrxm = tzrxm;
    }

    public String getTzrxm() {
        return this.tzrxm;
    }

    public void setTzryddh(String tzryddh) {
        this.tzryddh = tzryddh;
    }

    public String getTzryddh() {
        return this.tzryddh;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public long getUpdatetime() {
        return this.updatetime;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public String getYsdm() {
        return this.ysdm;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYwh() {
        return this.ywh;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getZl() {
        return this.zl;
    }
}
