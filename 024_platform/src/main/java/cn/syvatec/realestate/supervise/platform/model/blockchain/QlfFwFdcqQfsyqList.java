/*
 * Stores one record as a mutable bean whose private fields are each read and written through a
 * plain getter and setter with no validation. Values move in through the setters and out through
 * the getters with no transformation, and no field is derived from another. Only the implicit
 * no-argument constructor exists, so each field starts at null, 0, 0L or 0.0 according to its type
 * until a setter runs.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

/**
 * @description 建筑物区分所有权业主共有部分表
 */
public class QlfFwFdcqQfsyqList {

    /**
     * An int, so an unset id reads 0 and can be confused with a real 0.
     */
    private int id;
    private String bdcdyh;
    /**
     * The doubles jgzwmj and fttdmj are unrelated in this class. Neither is recomputed when the
     * other, or jgzwsl, changes.
     */
    private double jgzwmj;
    private String fj;
    /**
     * qszt/qsztmc, qllx/qllxmc and qxdm/qxdmmc are separate strings set one by one. Nothing keeps
     * a pair consistent, so changing one leaves the other holding its old value.
     */
    private String qszt;
    /**
     * A long that reads 0L until set, with no unit defined in this class.
     */
    private long djsj;
    private String bdcqzh;
    private long createtime;
    private String qsztmc;
    private String jgzwmc;
    private double fttdmj;
    private String bdcqzhjc;
    private String qllx;
    private String jgzwbh;
    private long updatetime;
    private String ywh;
    private String dbr;
    /**
     * An int with no bounds check: it reads 0 when unset, and a negative count is stored as given.
     */
    private int jgzwsl;
    private String qxdm;
    private String qllxmc;
    private String qxdmmc;
    private String djjg;
    private String ysdm;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(final String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(final String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getBdcqzhjc() {
        return bdcqzhjc;
    }

    public void setBdcqzhjc(final String bdcqzhjc) {
        this.bdcqzhjc = bdcqzhjc;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(final long createtime) {
        this.createtime = createtime;
    }

    public String getDbr() {
        return dbr;
    }

    public void setDbr(final String dbr) {
        this.dbr = dbr;
    }

    public String getDjjg() {
        return djjg;
    }

    public void setDjjg(final String djjg) {
        this.djjg = djjg;
    }

    public long getDjsj() {
        return djsj;
    }

    /**
     * Overwrites any previous value, with no comparison against createtime or updatetime.
     */
    public void setDjsj(final long djsj) {
        this.djsj = djsj;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(final String fj) {
        this.fj = fj;
    }

    public double getFttdmj() {
        return fttdmj;
    }

    public void setFttdmj(final double fttdmj) {
        this.fttdmj = fttdmj;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getJgzwbh() {
        return jgzwbh;
    }

    public void setJgzwbh(final String jgzwbh) {
        this.jgzwbh = jgzwbh;
    }

    public String getJgzwmc() {
        return jgzwmc;
    }

    public void setJgzwmc(final String jgzwmc) {
        this.jgzwmc = jgzwmc;
    }

    public double getJgzwmj() {
        return jgzwmj;
    }

    public void setJgzwmj(final double jgzwmj) {
        this.jgzwmj = jgzwmj;
    }

    /**
     * Returns the primitive count directly, so it is never null.
     */
    public int getJgzwsl() {
        return jgzwsl;
    }

    public void setJgzwsl(final int jgzwsl) {
        this.jgzwsl = jgzwsl;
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

    public String getQszt() {
        return qszt;
    }

    public void setQszt(final String qszt) {
        this.qszt = qszt;
    }

    public String getQsztmc() {
        return qsztmc;
    }

    public void setQsztmc(final String qsztmc) {
        this.qsztmc = qsztmc;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(final String qxdm) {
        this.qxdm = qxdm;
    }

    public String getQxdmmc() {
        return qxdmmc;
    }

    public void setQxdmmc(final String qxdmmc) {
        this.qxdmmc = qxdmmc;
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

    public String getYwh() {
        return ywh;
    }

    /**
     * The last setter; like the others, it stores null or an empty string unchanged.
     */
    public void setYwh(final String ywh) {
        this.ywh = ywh;
    }
}
