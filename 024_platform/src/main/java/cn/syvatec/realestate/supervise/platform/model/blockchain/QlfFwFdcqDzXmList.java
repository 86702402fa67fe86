/*
 * Holds one record as a mutable bean: each private field has a getter that returns it and a setter
 * that overwrites it, with no checks or computed values. Values flow in through the setters and
 * out through the getters in whatever order the caller chooses. The id is an int here, so an unset
 * id reads 0 rather than null.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

/**
 * @description 房地产权多幢项目表
 */
public class QlfFwFdcqDzXmList {

    /**
     * Primitive int, so it reads 0 both when unset and after an explicit setId(0). A caller cannot
     * detect a missing id from getId alone.
     */
    private int id;
    /**
     * zcs and zts are ints with no range check, so a negative value passed as in setZcs(-1) is
     * stored and returned as -1.
     */
    private int zcs;
    private String bdcdyh;
    private String ywh;
    /**
     * Kept as a String, unlike the long createtime and updatetime, so no parsing or format check
     * happens and any text, or null, is stored.
     */
    private String jgsj;
    private long createtime;
    private String fwlx;
    private String zh;
    private String fwjgmc;
    private String ghyt;
    /**
     * Reads 0.0 when unset. The setter stores the exact double given, such as 1234.56, without
     * rounding.
     */
    private double jzmj;
    private String xmbm;
    private long updatetime;
    private String ghytmc;
    private String xmmc;
    private int zts;
    private String fwxz;
    private String qxdm;
    private String fwjg;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(final String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(final long createtime) {
        this.createtime = createtime;
    }

    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(final String fwjg) {
        this.fwjg = fwjg;
    }

    public String getFwjgmc() {
        return fwjgmc;
    }

    public void setFwjgmc(final String fwjgmc) {
        this.fwjgmc = fwjgmc;
    }

    public String getFwlx() {
        return fwlx;
    }

    public void setFwlx(final String fwlx) {
        this.fwlx = fwlx;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(final String fwxz) {
        this.fwxz = fwxz;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(final String ghyt) {
        this.ghyt = ghyt;
    }

    public String getGhytmc() {
        return ghytmc;
    }

    public void setGhytmc(final String ghytmc) {
        this.ghytmc = ghytmc;
    }

    /**
     * Returns the primitive value, so this never yields null.
     */
    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getJgsj() {
        return jgsj;
    }

    public void setJgsj(final String jgsj) {
        this.jgsj = jgsj;
    }

    public double getJzmj() {
        return jzmj;
    }

    public void setJzmj(final double jzmj) {
        this.jzmj = jzmj;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(final String qxdm) {
        this.qxdm = qxdm;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(final long updatetime) {
        this.updatetime = updatetime;
    }

    public String getXmbm() {
        return xmbm;
    }

    public void setXmbm(final String xmbm) {
        this.xmbm = xmbm;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(final String xmmc) {
        this.xmmc = xmmc;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(final String ywh) {
        this.ywh = ywh;
    }

    public int getZcs() {
        return zcs;
    }

    /**
     * Overwrites any earlier count, and nothing checks it against zts.
     */
    public void setZcs(final int zcs) {
        this.zcs = zcs;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(final String zh) {
        this.zh = zh;
    }

    public int getZts() {
        return zts;
    }

    public void setZts(final int zts) {
        this.zts = zts;
    }
}
