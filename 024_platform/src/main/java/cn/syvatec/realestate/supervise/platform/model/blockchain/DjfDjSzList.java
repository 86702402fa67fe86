/*
 * Holds one flat record as private fields behind direct get/set pairs, with no validation or logic
 * tying one field to another. All fields are Strings except createtime, szsj and updatetime, which
 * are primitive longs defaulting to 0. The pairs qllx and qllxmc, and qlxz and qlxzmc, are
 * separate fields that are never derived from each other here, so each must be set on its own.
 * Without equals or hashCode, instances compare by identity.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

public class DjfDjSzList {

    /**
     * Each String field stays null until its setter runs; an empty string and null are stored as
     * two different values.
     */
    private String bz;

    /**
     * Reads 0 until set; the class never fills in this or updatetime, so a caller that leaves them
     * unset gets 0 back.
     */
    private long createtime;

    private String fj;

    private String fwytmc;

    private String gyfs;

    /**
     * Setting qllx leaves qllxmc unchanged, and the same holds for qlxz and qlxzmc; no lookup
     * between them exists in this class.
     */
    private String qllx;

    private String qllxmc;

    private String qlqtzk;

    private String qlxz;

    private String qlxzmc;

    private String qxdm;

    private String szmc;

    private String szry;

    /**
     * A primitive long, so 0 is both the default and a storable value; negative values are
     * accepted unchanged.
     */
    private long szsj;

    private String szzh;

    private long updatetime;

    private String ysdm;

    private String ysxlh;

    private String ywh;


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

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getFj() {
        return this.fj;
    }

    public void setFwytmc(String fwytmc) {
        this.fwytmc = fwytmc;
    }

    public String getFwytmc() {
        return this.fwytmc;
    }

    public void setGyfs(String gyfs) {
        this.gyfs = gyfs;
    }

    public String getGyfs() {
        return this.gyfs;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getQllx() {
        return this.qllx;
    }

    public void setQllxmc(String qllxmc) {
        this.qllxmc = qllxmc;
    }

    public String getQllxmc() {
        return this.qllxmc;
    }

    public void setQlqtzk(String qlqtzk) {
        this.qlqtzk = qlqtzk;
    }

    public String getQlqtzk() {
        return this.qlqtzk;
    }

    public void setQlxz(String qlxz) {
        this.qlxz = qlxz;
    }

    public String getQlxz() {
        return this.qlxz;
    }

    public void setQlxzmc(String qlxzmc) {
        this.qlxzmc = qlxzmc;
    }

    public String getQlxzmc() {
        return this.qlxzmc;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getQxdm() {
        return this.qxdm;
    }

    public void setSzmc(String szmc) {
        this.szmc = szmc;
    }

    public String getSzmc() {
        return this.szmc;
    }

    public void setSzry(String szry) {
        this.szry = szry;
    }

    public String getSzry() {
        return this.szry;
    }

    public void setSzsj(long szsj) {
        this.szsj = szsj;
    }

    public long getSzsj() {
        return this.szsj;
    }

    public void setSzzh(String szzh) {
        this.szzh = szzh;
    }

    public String getSzzh() {
        return this.szzh;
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

    public void setYsxlh(String ysxlh) {
        this.ysxlh = ysxlh;
    }

    public String getYsxlh() {
        return this.ysxlh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYwh() {
        return this.ywh;
    }

}
