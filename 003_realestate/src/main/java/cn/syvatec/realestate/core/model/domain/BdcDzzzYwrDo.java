/*
 * Plain holder of eight String fields, keyed by ywrid and linked to zzid through its zzid field,
 * with bare accessors. It has no persistence annotations and does not implement Serializable.
 */
package cn.syvatec.realestate.core.model.domain;

/**
 * @description 证照表数据
 */
public class BdcDzzzYwrDo {
    /**
     * ywrid
     */
    private String ywrid;
    /**
     * 证照标识
     */
    private String zzid;
    /**
     * 义务人姓名
     */
    private String ywr;
    /**
     * 证件证明编码
     */
    private String zjzl;
    /**
     * 证件证明名称
     */
    private String zjzlmc;
    /**
     * 证件号
     */
    private String zjh;
    /**
     * 坐落
     */
    private String tz;
    /**
     * 份额比例
     */
    private String fbfbm;

    /**
     * zjzlmc pairs with zjzl, but the two are set separately, so nothing keeps the name in step
     * with the code.
     */
    public String getZjzlmc() {
        return zjzlmc;
    }

    public void setZjzlmc(String zjzlmc) {
        this.zjzlmc = zjzlmc;
    }

    public String getYwrid() {
        return ywrid;
    }

    public void setYwrid(String ywrid) {
        this.ywrid = ywrid;
    }

    public String getZzid() {
        return zzid;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }

    public String getYwr() {
        return ywr;
    }

    public void setYwr(String ywr) {
        this.ywr = ywr;
    }

    public String getZjzl() {
        return zjzl;
    }

    public void setZjzl(String zjzl) {
        this.zjzl = zjzl;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }

    /**
     * Neither tz nor fbfbm is parsed or checked here; any text is stored exactly as given.
     */
    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getFbfbm() {
        return fbfbm;
    }

    public void setFbfbm(String fbfbm) {
        this.fbfbm = fbfbm;
    }
}
