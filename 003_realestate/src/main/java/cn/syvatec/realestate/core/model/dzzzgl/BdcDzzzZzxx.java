/*
 * Plain mutable bean for one electronic certificate: its identity and issuer, issue and validity
 * dates, holder, status code, and the property data shown on it. Each field is private and is
 * reached only through its getter and setter, which read or write it with no checks, so any field
 * may be null. Only the default constructor exists and equals is not overridden, so two instances
 * are equal only when they are the same object. DzzzQueryRequestData and DzzzVerifyRequestData
 * extend it without adding fields, so a query or verify request carries exactly this set.
 */
package cn.syvatec.realestate.core.model.dzzzgl;

import java.util.Date;

/**
 * 证照信息: a certificate with the business data pushed with it (filled from BdcDzzzZzxxDO and BdcDzzzYwxxDo).
 */
public class BdcDzzzZzxx {

    /**
     * 证照主键
     */
    private String zzid;

    /**
     * 证照标识
     */
    private String zzbs;

    /**
     * 证照名称
     */
    private String zzmc;

    /**
     * 证照编号
     */
    private String zzbh;

    /**
     * 证照类型代码
     */
    private String zzlxdm;

    /**
     * 证照颁发机构
     */
    private String zzbfjg;

    /**
     * 证照颁发机构代码
     */
    private String zzbfjgdm;

    /**
     * 发证日期
     */
    private Date fzrq;

    /**
     * 证照有效期起始日期
     */
    private Date zzyxqqsrq;

    /**
     * 证照有效期截止日期
     */
    private Date zzyxqjzrq;

    /**
     * 持证主体
     */
    private String czzt;

    /**
     * 持证主体代码
     */
    private String czztdm;

    /**
     * 持证主体代码类型
     */
    private String czztdmlx;

    /**
     * 持证主体代码类型代码
     */
    private String czztdmlxdm;

    /**
     * 证照状态 (0 待审核, 1 有效, 2 注销)
     */
    private Integer zzzt;

    /**
     * 不动产单元号
     */
    private String bdcdyh;

    /**
     * 不动产权证号
     */
    private String bdcqzh;

    /**
     * 单位代码
     */
    private String dwdm;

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

    /**
     * 文件类型
     */
    private String fileType;

    /**
     * 应用名称
     */
    private String yymc;

    public String getZzid() {
        return zzid;
    }

    /**
     * No trimming or validation is done: null, an empty string and blanks are all stored exactly
     * as given.
     */
    public void setZzid(String zzid) {
        this.zzid = zzid;
    }

    public String getZzbs() {
        return zzbs;
    }

    public void setZzbs(String zzbs) {
        this.zzbs = zzbs;
    }

    public String getZzmc() {
        return zzmc;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    public String getZzbh() {
        return zzbh;
    }

    public void setZzbh(String zzbh) {
        this.zzbh = zzbh;
    }

    public String getZzlxdm() {
        return zzlxdm;
    }

    public void setZzlxdm(String zzlxdm) {
        this.zzlxdm = zzlxdm;
    }

    public String getZzbfjg() {
        return zzbfjg;
    }

    public void setZzbfjg(String zzbfjg) {
        this.zzbfjg = zzbfjg;
    }

    public String getZzbfjgdm() {
        return zzbfjgdm;
    }

    public void setZzbfjgdm(String zzbfjgdm) {
        this.zzbfjgdm = zzbfjgdm;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing the returned Date also
     * changes this certificate's issue date.
     */
    public Date getFzrq() {
        return fzrq;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
     * here as well.
     */
    public void setFzrq(Date fzrq) {
        this.fzrq = fzrq;
    }

    public Date getZzyxqqsrq() {
        return zzyxqqsrq;
    }

    /**
     * Start and end of validity are set separately; nothing here makes sure the start comes before
     * the end, or that either one is set.
     */
    public void setZzyxqqsrq(Date zzyxqqsrq) {
        this.zzyxqqsrq = zzyxqqsrq;
    }

    public Date getZzyxqjzrq() {
        return zzyxqjzrq;
    }

    public void setZzyxqjzrq(Date zzyxqjzrq) {
        this.zzyxqjzrq = zzyxqjzrq;
    }

    public String getCzzt() {
        return czzt;
    }

    public void setCzzt(String czzt) {
        this.czzt = czzt;
    }

    public String getCzztdm() {
        return czztdm;
    }

    public void setCzztdm(String czztdm) {
        this.czztdm = czztdm;
    }

    public String getCzztdmlx() {
        return czztdmlx;
    }

    public void setCzztdmlx(String czztdmlx) {
        this.czztdmlx = czztdmlx;
    }

    public String getCzztdmlxdm() {
        return czztdmlxdm;
    }

    public void setCzztdmlxdm(String czztdmlxdm) {
        this.czztdmlxdm = czztdmlxdm;
    }

    /**
     * Integer rather than int, so null means the status was never set, which is different from 0.
     */
    public Integer getZzzt() {
        return zzzt;
    }

    /**
     * Any Integer is accepted; values other than the documented 0, 1 and 2 are stored unchanged.
     */
    public void setZzzt(Integer zzzt) {
        this.zzzt = zzzt;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    /**
     * bdcdyh and bdcqzh are free Strings; no format or length check is made on them here.
     */
    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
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
     * The area is held as text, so no parsing or rounding happens here and the caller's form, such
     * as "89.50", is returned unchanged.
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

    /**
     * syqx is a String, not a Date pair, so the term is kept in whatever wording the caller set.
     */
    public void setSyqx(String syqx) {
        this.syqx = syqx;
    }

    public String getGyqk() {
        return gyqk;
    }

    public void setGyqk(String gyqk) {
        this.gyqk = gyqk;
    }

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

    /**
     * fileType is a free String; it is not checked against any list of types here.
     */
    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getYymc() {
        return yymc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }
}
