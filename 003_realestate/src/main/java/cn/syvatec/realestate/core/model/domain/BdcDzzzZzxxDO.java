/*
 * Mutable bean for one stored certificate. zzid is the local key, which also links business
 * details and push records. zzbs is the identifier used on the exchange side: push records name
 * ZZID2, while the exchange table row is ZZBS0002. It also holds the issuer, the validity dates,
 * the holder and holder code, the status, the unit number, the certificate number, the unit code
 * and the creation and change times. Fields are unchecked and may be null.
 */
package cn.syvatec.realestate.core.model.domain;

import java.util.Date;

/**
 * 电子证照信息: a stored certificate.
 */
public class BdcDzzzZzxxDO {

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
     * 持证主体代码(SM4加密)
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
     * 证照状态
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
     * 创建时间
     */
    private Date cjsj;

    /**
     * 证照变更时间
     */
    private Date zzbgsj;

    public String getZzid() {
        return zzid;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }

    /**
     * The exchange table stores this value as ROW_GUID, so it must be unique there.
     */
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
     * The getter returns the stored Date object itself, so changing that object changes this
     * record too.
     */
    public Date getFzrq() {
        return fzrq;
    }

    public void setFzrq(Date fzrq) {
        this.fzrq = fzrq;
    }

    public Date getZzyxqqsrq() {
        return zzyxqqsrq;
    }

    public void setZzyxqqsrq(Date zzyxqqsrq) {
        this.zzyxqqsrq = zzyxqqsrq;
    }

    /**
     * The start and end dates are independent fields; nothing here checks that the end falls after
     * the start.
     */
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
     * This is a boxed Integer and may be null, so comparing it to an int unboxes it and throws on
     * null.
     */
    public Integer getZzzt() {
        return zzzt;
    }

    public void setZzzt(Integer zzzt) {
        this.zzzt = zzzt;
    }

    /**
     * The unit number is kept as text so its letters and leading zeros survive; the seed value
     * 320205001003GB00003F00030003 has 28 characters.
     */
    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    /**
     * The city is derived from the unit code: pushing with dwdm 320104 filled in 南京市.
     */
    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    /**
     * Set apart from cjsj, so a changed certificate can be told from a new one by comparing the
     * two times.
     */
    public Date getZzbgsj() {
        return zzbgsj;
    }

    public void setZzbgsj(Date zzbgsj) {
        this.zzbgsj = zzbgsj;
    }
}
