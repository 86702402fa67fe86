/*
 * Carries one record as a mutable bean in which each private field has a matching getter and
 * setter that pass the value through unchanged. Data enters only through the setters and leaves
 * only through the getters. There is no validation, derived value or cross-field rule, so any
 * combination of values, including nulls and zeros, is accepted. Only the implicit no-argument
 * constructor exists, and equals falls back to object identity.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

/**
 * @description 宗海基本信息表
 */
public class KttZhjbxxList {

    /**
     * A primitive int that reads 0 until setBsm is called, so an explicit setBsm(0) looks the same
     * as an unset value.
     */
    private int bsm;
    private String bdcdyh;
    private String yhwzsm;
    private String db;
    /**
     * This and the other two long fields, createtime and updatetime, default to 0L and are stored
     * as given. No unit or ordering is enforced between them.
     */
    private long djsj;
    private String fj;
    /**
     * The double fields zhmj, yhzmj, zhax and ydmj are independent: none is computed from or
     * checked against another. For example, zhmj 30.0 alongside yhzmj 50.0 is stored as is.
     */
    private double zhmj;
    private String hdyt;
    private long updatetime;
    private String jfh;
    private double yhzmj;
    private double zhax;
    /**
     * Set separately from yhlxa, and the class imposes no relation between the two values.
     */
    private String yhlxb;
    private String dbr;
    private String hddm;
    private String hdmc;
    private String hdwz;
    private long createtime;
    private String qxdm;
    /**
     * Starts as null like the other String fields. An empty string passed to the setter is kept as
     * an empty string, not turned into null.
     */
    private String zhdm;
    private String zhtzm;
    private String yhlxa;
    private String ysdm;
    private String dah;
    private String zh;
    private String zt;
    private String jdh;
    private String djjgmc;
    private String xmmc;
    private String djjgbm;
    private double ydmj;
    private String zht;
    private String xmxz;
    private String ydfw;

    /**
     * Returns 0 on a freshly built object, since no constructor assigns a starting value.
     */
    public int getBsm() {
        return bsm;
    }

    public void setBsm(final int bsm) {
        this.bsm = bsm;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(final long createtime) {
        this.createtime = createtime;
    }

    public String getDah() {
        return dah;
    }

    public void setDah(final String dah) {
        this.dah = dah;
    }

    public String getDb() {
        return db;
    }

    public void setDb(final String db) {
        this.db = db;
    }

    public String getDbr() {
        return dbr;
    }

    public void setDbr(final String dbr) {
        this.dbr = dbr;
    }

    public String getDjjgbm() {
        return djjgbm;
    }

    public void setDjjgbm(final String djjgbm) {
        this.djjgbm = djjgbm;
    }

    public String getDjjgmc() {
        return djjgmc;
    }

    public void setDjjgmc(final String djjgmc) {
        this.djjgmc = djjgmc;
    }

    public long getDjsj() {
        return djsj;
    }

    public void setDjsj(final long djsj) {
        this.djsj = djsj;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(final String fj) {
        this.fj = fj;
    }

    public String getHddm() {
        return hddm;
    }

    public void setHddm(final String hddm) {
        this.hddm = hddm;
    }

    public String getHdmc() {
        return hdmc;
    }

    public void setHdmc(final String hdmc) {
        this.hdmc = hdmc;
    }

    public String getHdwz() {
        return hdwz;
    }

    public void setHdwz(final String hdwz) {
        this.hdwz = hdwz;
    }

    public String getYhwzsm() {
        return yhwzsm;
    }

    public void setYhwzsm(final String yhwzsm) {
        this.yhwzsm = yhwzsm;
    }

    public double getYhzmj() {
        return yhzmj;
    }

    public void setYhzmj(final double yhzmj) {
        this.yhzmj = yhzmj;
    }

    public String getHdyt() {
        return hdyt;
    }

    public void setHdyt(final String hdyt) {
        this.hdyt = hdyt;
    }

    public String getJdh() {
        return jdh;
    }

    public void setJdh(final String jdh) {
        this.jdh = jdh;
    }

    public String getJfh() {
        return jfh;
    }

    public void setJfh(final String jfh) {
        this.jfh = jfh;
    }

    /**
     * Returns null until setBdcdyh has been called, so callers that compare or dereference it must
     * guard against null.
     */
    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(final String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public double getZhax() {
        return zhax;
    }

    public void setZhax(final double zhax) {
        this.zhax = zhax;
    }

    public String getZhtzm() {
        return zhtzm;
    }

    public void setZhtzm(final String zhtzm) {
        this.zhtzm = zhtzm;
    }

    public String getZht() {
        return zht;
    }

    public void setZht(final String zht) {
        this.zht = zht;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(final String qxdm) {
        this.qxdm = qxdm;
    }

    public String getYhlxa() {
        return yhlxa;
    }

    public void setYhlxa(final String yhlxa) {
        this.yhlxa = yhlxa;
    }

    public String getYsdm() {
        return ysdm;
    }

    public void setYsdm(final String ysdm) {
        this.ysdm = ysdm;
    }

    /**
     * Returns the stored double unchanged, so a NaN set earlier comes back as NaN rather than 0.0.
     */
    public double getZhmj() {
        return zhmj;
    }

    public void setZhmj(final double zhmj) {
        this.zhmj = zhmj;
    }

    public String getZhdm() {
        return zhdm;
    }

    public void setZhdm(final String zhdm) {
        this.zhdm = zhdm;
    }

    public String getXmxz() {
        return xmxz;
    }

    public void setXmxz(final String xmxz) {
        this.xmxz = xmxz;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(final String xmmc) {
        this.xmmc = xmmc;
    }

    public String getYhlxb() {
        return yhlxb;
    }

    public void setYhlxb(final String yhlxb) {
        this.yhlxb = yhlxb;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(final String zh) {
        this.zh = zh;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(final String zt) {
        this.zt = zt;
    }

    public String getYdfw() {
        return ydfw;
    }

    public void setYdfw(final String ydfw) {
        this.ydfw = ydfw;
    }

    public double getYdmj() {
        return ydmj;
    }

    public void setYdmj(final double ydmj) {
        this.ydmj = ydmj;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    /**
     * Accepts any long, including negatives and values below createtime, and replaces the prior
     * value.
     */
    public void setUpdatetime(final long updatetime) {
        this.updatetime = updatetime;
    }
}
