/*
 * Holds one record as a mutable bean made of private fields, each with its own getter and setter.
 * The accessors store and return values exactly as given, with no checks, conversion or derived
 * state. Callers fill an instance through the setters and read it back through the getters, in any
 * order, and no field depends on another. The class declares no constructor, so only the implicit
 * no-argument one exists. It also adds no equals, hashCode or toString, so two instances holding
 * identical values still compare unequal under equals.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

/**
 * @description 宗地基本信息表
 */
public class KttZdjbxxList {

    /**
     * Stored as a primitive int, so an instance whose setBsm was never called reads 0, and that
     * cannot be told apart from an explicit setBsm(0).
     */
    private int bsm;
    /**
     * Like every other String field here, this starts as null and stays null until set. The setter
     * accepts null and empty strings unchanged.
     */
    private String bdcdyh;
    /**
     * The double fields (this one, zdmj, rjl, jg and jzxg) read 0.0 when unset. They take any
     * double, including negatives, NaN and infinities, without rounding: setJzmd(1.25) followed by
     * getJzmd() returns 1.25.
     */
    private double jzmd;
    private String djmc;
    private String qlsdfs;
    private String bz;
    private String fj;
    private double zdmj;
    private String yt;
    private double rjl;
    /**
     * Held as a long rather than a date type, and this class fixes no unit for it. Unset, it reads
     * 0L, so code that treats it as a time must decide whether 0 means absent.
     */
    private long djsj;
    private String zddm;
    private String zl;
    /**
     * Independent of createtime: no setter compares the two, so updatetime may end up earlier
     * than, equal to or later than createtime.
     */
    private long updatetime;
    private String jfh;
    private String zdtzm;
    private String zdtzmmc;
    private double jg;
    private double jzxg;
    private String dj;
    private String mjdwmc;
    private String djjgbm;
    private String ytmc;
    private String zdt;
    private String tfh;
    private String mjdw;
    private String zh;
    /**
     * Paired in name with qllx, but the two are set separately and nothing here keeps them
     * consistent. The same holds for yt/ytmc, zt/ztmc, qlsdfs/qlsdfsmc, qlxz/qlxzmc, mjdw/mjdwmc
     * and zdtzm/zdtzmmc, so changing one leaves its partner's old value in place.
     */
    private String qllxmc;
    private String jdh;
    private String dbr;
    private String ztmc;
    private String zdszb;
    private String djjgmc;
    private long createtime;
    private String qxdm;
    /**
     * A String here, while bsm is an int, so an unset id reads null whereas an unset bsm reads 0.
     */
    private String id;
    private String zt;
    private String qlsdfsmc;
    private String zdszx;
    private String ysdm;
    private String zdszd;
    private String dah;
    private String zdszn;
    private String djh;
    private String qlxz;
    private String qllx;
    private String qlxzmc;

    /**
     * Returns the stored reference directly. Because String is immutable, a caller cannot change
     * this object's state through the returned value.
     */
    public String getBdcdyh() {
        return bdcdyh;
    }

    /**
     * The final on the parameter only forbids reassigning it inside the method. The setter
     * overwrites any earlier value, so the last call wins.
     */
    public void setBdcdyh(final String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public int getBsm() {
        return bsm;
    }

    public void setBsm(final int bsm) {
        this.bsm = bsm;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(final String bz) {
        this.bz = bz;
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

    public String getDbr() {
        return dbr;
    }

    public void setDbr(final String dbr) {
        this.dbr = dbr;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(final String dj) {
        this.dj = dj;
    }

    public String getDjh() {
        return djh;
    }

    public void setDjh(final String djh) {
        this.djh = djh;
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

    public String getDjmc() {
        return djmc;
    }

    public void setDjmc(final String djmc) {
        this.djmc = djmc;
    }

    /**
     * Returns the raw long as set. No conversion to a date or time zone happens anywhere in this
     * class.
     */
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

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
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
     * Returns exactly what setJg last stored, or 0.0 if it was never called. Nothing is recomputed
     * from other fields on read.
     */
    public double getJg() {
        return jg;
    }

    public void setJg(final double jg) {
        this.jg = jg;
    }

    public double getJzmd() {
        return jzmd;
    }

    public void setJzmd(final double jzmd) {
        this.jzmd = jzmd;
    }

    public double getJzxg() {
        return jzxg;
    }

    public void setJzxg(final double jzxg) {
        this.jzxg = jzxg;
    }

    public String getMjdw() {
        return mjdw;
    }

    public void setMjdw(final String mjdw) {
        this.mjdw = mjdw;
    }

    public String getMjdwmc() {
        return mjdwmc;
    }

    public void setMjdwmc(final String mjdwmc) {
        this.mjdwmc = mjdwmc;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(final String qllx) {
        this.qllx = qllx;
    }

    public String getQllxmc() {
        return qllxmc;
    }

    public void setQllxmc(final String qllxmc) {
        this.qllxmc = qllxmc;
    }

    public String getQlsdfs() {
        return qlsdfs;
    }

    public void setQlsdfs(final String qlsdfs) {
        this.qlsdfs = qlsdfs;
    }

    public String getQlsdfsmc() {
        return qlsdfsmc;
    }

    public void setQlsdfsmc(final String qlsdfsmc) {
        this.qlsdfsmc = qlsdfsmc;
    }

    public String getQlxz() {
        return qlxz;
    }

    public void setQlxz(final String qlxz) {
        this.qlxz = qlxz;
    }

    public String getQlxzmc() {
        return qlxzmc;
    }

    public void setQlxzmc(final String qlxzmc) {
        this.qlxzmc = qlxzmc;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(final String qxdm) {
        this.qxdm = qxdm;
    }

    public double getRjl() {
        return rjl;
    }

    public void setRjl(final double rjl) {
        this.rjl = rjl;
    }

    public String getTfh() {
        return tfh;
    }

    public void setTfh(final String tfh) {
        this.tfh = tfh;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(final long updatetime) {
        this.updatetime = updatetime;
    }

    public String getYsdm() {
        return ysdm;
    }

    public void setYsdm(final String ysdm) {
        this.ysdm = ysdm;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(final String yt) {
        this.yt = yt;
    }

    public String getYtmc() {
        return ytmc;
    }

    public void setYtmc(final String ytmc) {
        this.ytmc = ytmc;
    }

    public String getZddm() {
        return zddm;
    }

    public void setZddm(final String zddm) {
        this.zddm = zddm;
    }

    public double getZdmj() {
        return zdmj;
    }

    public void setZdmj(final double zdmj) {
        this.zdmj = zdmj;
    }

    public String getZdszb() {
        return zdszb;
    }

    public void setZdszb(final String zdszb) {
        this.zdszb = zdszb;
    }

    public String getZdszd() {
        return zdszd;
    }

    public void setZdszd(final String zdszd) {
        this.zdszd = zdszd;
    }

    public String getZdszn() {
        return zdszn;
    }

    public void setZdszn(final String zdszn) {
        this.zdszn = zdszn;
    }

    public String getZdszx() {
        return zdszx;
    }

    public void setZdszx(final String zdszx) {
        this.zdszx = zdszx;
    }

    public String getZdt() {
        return zdt;
    }

    public void setZdt(final String zdt) {
        this.zdt = zdt;
    }

    public String getZdtzm() {
        return zdtzm;
    }

    public void setZdtzm(final String zdtzm) {
        this.zdtzm = zdtzm;
    }

    public String getZdtzmmc() {
        return zdtzmmc;
    }

    public void setZdtzmmc(final String zdtzmmc) {
        this.zdtzmmc = zdtzmmc;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(final String zh) {
        this.zh = zh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(final String zl) {
        this.zl = zl;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(final String zt) {
        this.zt = zt;
    }

    public String getZtmc() {
        return ztmc;
    }

    /**
     * As with every setter here, there is no synchronization. An instance shared across threads
     * needs outside coordination for one thread's write to be seen by another.
     */
    public void setZtmc(final String ztmc) {
        this.ztmc = ztmc;
    }
}
