/*
 * Record of one fee item, with fourteen string fields, plain getters and setters, and a toString.
 * It covers the item code and name, its own id and a fee-information id, the rate, the expected,
 * received and reduced amounts, the basis, method, quantity, unit, unit name and a note. No value
 * is derived or checked here, and each setter stores exactly what it receives.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt;

public class BdcSlSfxmDO {
    /**
     * 收费项目代码
     */
    private String sfxmdm;

    /**
     * Unlike its neighbours, jedwmc carries no comment. Nothing in this class keeps it consistent
     * with jedw.
     */
    private String jedwmc;

    /**
     * 收费比例
     */
    private String sfbl;

    /**
     * 收费项目名称
     */
    private String sfxmmc;

    /**
     * 应收金额
     */
    private String ysje;

    /**
     * 实收金额
     */
    private String ssje;

    /**
     * 减免金额
     */
    private String jmje;

    /**
     * 收费项目id
     */
    private String sfxmid;

    /**
     * 收费信息id
     */
    private String sfxxid;

    /**
     * 收费项目备注
     */
    private String sfxmbz;

    /**
     * 征收依据
     */
    private String jfzd;

    /**
     * 计收方法
     */
    private String jsff;

    /**
     * 计收数量
     */
    private String sl;

    /**
     * 计收金额单位
     */
    private String jedw;

    public String getSfxmdm() {
        return sfxmdm;
    }

    public void setSfxmdm(String sfxmdm) {
        this.sfxmdm = sfxmdm;
    }

    public String getJedwmc() {
        return jedwmc;
    }

    public void setJedwmc(String jedwmc) {
        this.jedwmc = jedwmc;
    }

    /**
     * sfbl is text too, so a rate such as 0.5 is held as the string "0.5" and callers must parse
     * it.
     */
    public String getSfbl() {
        return sfbl;
    }

    public void setSfbl(String sfbl) {
        this.sfbl = sfbl;
    }

    public String getSfxmmc() {
        return sfxmmc;
    }

    public void setSfxmmc(String sfxmmc) {
        this.sfxmmc = sfxmmc;
    }

    /**
     * Amounts come back exactly as stored. No relation such as ssje equals ysje minus jmje is
     * computed or enforced, so mismatched values pass through unchanged.
     */
    public String getYsje() {
        return ysje;
    }

    public void setYsje(String ysje) {
        this.ysje = ysje;
    }

    public String getSsje() {
        return ssje;
    }

    public void setSsje(String ssje) {
        this.ssje = ssje;
    }

    public String getJmje() {
        return jmje;
    }

    public void setJmje(String jmje) {
        this.jmje = jmje;
    }

    public String getSfxmid() {
        return sfxmid;
    }

    public void setSfxmid(String sfxmid) {
        this.sfxmid = sfxmid;
    }

    public String getSfxmbz() {
        return sfxmbz;
    }

    public void setSfxmbz(String sfxmbz) {
        this.sfxmbz = sfxmbz;
    }

    public String getJfzd() {
        return jfzd;
    }

    public void setJfzd(String jfzd) {
        this.jfzd = jfzd;
    }

    public String getJsff() {
        return jsff;
    }

    public void setJsff(String jsff) {
        this.jsff = jsff;
    }

    /**
     * sl is a string, and a quantity like 3 is returned as "3".
     */
    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getJedw() {
        return jedw;
    }

    public void setJedw(String jedw) {
        this.jedw = jedw;
    }

    /**
     * The sfxxid accessors sit last, although the field is declared right after sfxmid.
     */
    public String getSfxxid() {
        return sfxxid;
    }

    public void setSfxxid(String sfxxid) {
        this.sfxxid = sfxxid;
    }

    /**
     * Prints all fourteen fields in declaration order, each quoted, with nulls shown as 'null'.
     */
    @Override
    public String toString() {
        return "BdcSlSfxmDO{" +
                "sfxmdm='" + sfxmdm + '\'' +
                ", jedwmc='" + jedwmc + '\'' +
                ", sfbl='" + sfbl + '\'' +
                ", sfxmmc='" + sfxmmc + '\'' +
                ", ysje='" + ysje + '\'' +
                ", ssje='" + ssje + '\'' +
                ", jmje='" + jmje + '\'' +
                ", sfxmid='" + sfxmid + '\'' +
                ", sfxxid='" + sfxxid + '\'' +
                ", sfxmbz='" + sfxmbz + '\'' +
                ", jfzd='" + jfzd + '\'' +
                ", jsff='" + jsff + '\'' +
                ", sl='" + sl + '\'' +
                ", jedw='" + jedw + '\'' +
                '}';
    }
}
