/*
 * Mutable bean holding the registration details of one certificate, linked to the stored
 * certificate through zzid, with ywxxid as its own key. Every field is a String, including area
 * and term, so no format, unit or range is checked here. Any field may be null until its setter is
 * called.
 */
package cn.syvatec.realestate.core.model.domain;

/**
 * 电子证照业务信息: the registration data of a certificate (zzid).
 */
public class BdcDzzzYwxxDo {

    /**
     * 主键
     */
    private String ywxxid;

    /**
     * 证照主键
     */
    private String zzid;

    /**
     * 坐落
     */
    private String zl;

    /**
     * 权利人
     */
    private String qlr;

    /**
     * 权利类型
     */
    private String qllx;

    /**
     * 权利性质
     */
    private String qlxz;

    /**
     * 用途
     */
    private String yt;

    /**
     * 面积
     */
    private String mj;

    /**
     * 使用期限
     */
    private String syqx;

    /**
     * 共有情况
     */
    private String gyqk;

    /**
     * 权利其他状况
     */
    private String qlqtzk;

    /**
     * 附记
     */
    private String fj;

    /**
     * 其他
     */
    private String qt;

    public String getYwxxid() {
        return ywxxid;
    }

    public void setYwxxid(String ywxxid) {
        this.ywxxid = ywxxid;
    }

    /**
     * This must equal the zzid of the certificate that the details describe; nothing here checks
     * that it exists.
     */
    public String getZzid() {
        return zzid;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getQlxz() {
        return qlxz;
    }

    public void setQlxz(String qlxz) {
        this.qlxz = qlxz;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    /**
     * The area is kept as text, so its written form, decimals and any unit survive unchanged; any
     * arithmetic has to parse it first.
     */
    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getSyqx() {
        return syqx;
    }

    public void setSyqx(String syqx) {
        this.syqx = syqx;
    }

    public String getGyqk() {
        return gyqk;
    }

    public void setGyqk(String gyqk) {
        this.gyqk = gyqk;
    }

    /**
     * In the push test, a request with fields named qlqtzk and qt stored the qt value in column
     * QLQTZK, so check any change to how these two are mapped against that test.
     */
    public String getQlqtzk() {
        return qlqtzk;
    }

    public void setQlqtzk(String qlqtzk) {
        this.qlqtzk = qlqtzk;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getQt() {
        return qt;
    }

    public void setQt(String qt) {
        this.qt = qt;
    }
}
