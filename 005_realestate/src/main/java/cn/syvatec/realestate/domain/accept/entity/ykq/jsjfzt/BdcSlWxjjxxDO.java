/*
 * Holds one record of 31 text values in a mutable bean, each a private String that is null until
 * its setter runs. No value is converted, range-checked or cross-checked, so callers decide what
 * each string must contain. The field set matches BdcSlSfxxDO name for name, except that wxjjxxid
 * replaces sfxxid. BdcSlWxjjxxDTO pairs one instance with a list of BdcSlWxjjxmDO rows, and
 * toString writes every field on one line for logging.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt;

/**
 * Relies on the implicit no-argument constructor, so a fresh instance has every field null.
 * Identity-based equals and hashCode are inherited from Object, so instances with equal contents
 * are still treated as distinct in collections.
 */
public class BdcSlWxjjxxDO {
    /**
     * toString follows this declaration order. A field added here does not show up in its output
     * until it is added there too.
     */
    private String kpfs;
    private String hj;
    private String jedwmc;
    private String qlrlb;
    private String jfsbm;
    private String cztxmbh;
    private String sfrkhyhwddm;
    private String jkfsmc;
    private String bz;
    private String sfrkhyh;
    private String sfsj;
    private String fph;
    private String jfsewmurl;
    private String sfdwdm;
    private String fff;
    private String qlrlbmc;
    private String sfrzh;
    private String jfrxm;
    private String sfztczrxm;
    private String sfrxm;
    private String sfztmc;
    private String sfdwmc;
    private String hsje;
    private String sfdcsr;
    private String sfzt;
    private String sfztczsj;
    private String kpfsmc;
    /**
     * wxjjxxid has the same name as a field in BdcSlWxjjxmDO. A name-based copy between this class
     * and BdcSlSfxxDO moves every other field but not this one.
     */
    private String wxjjxxid;
    private String sfdfsr;
    private String jedw;
    private String jkfs;


    public String getKpfs() {
        return kpfs;
    }

    /**
     * The setters assign the argument directly, so null, an empty string or any other text is kept
     * as passed and is not normalized.
     */
    public void setKpfs(String kpfs) {
        this.kpfs = kpfs;
    }

    public String getHj() {
        return hj;
    }

    public void setHj(String hj) {
        this.hj = hj;
    }

    public String getJedwmc() {
        return jedwmc;
    }

    public void setJedwmc(String jedwmc) {
        this.jedwmc = jedwmc;
    }

    public String getQlrlb() {
        return qlrlb;
    }

    public void setQlrlb(String qlrlb) {
        this.qlrlb = qlrlb;
    }

    public String getJfsbm() {
        return jfsbm;
    }

    public void setJfsbm(String jfsbm) {
        this.jfsbm = jfsbm;
    }

    public String getCztxmbh() {
        return cztxmbh;
    }

    public void setCztxmbh(String cztxmbh) {
        this.cztxmbh = cztxmbh;
    }

    public String getSfrkhyhwddm() {
        return sfrkhyhwddm;
    }

    public void setSfrkhyhwddm(String sfrkhyhwddm) {
        this.sfrkhyhwddm = sfrkhyhwddm;
    }

    public String getJkfsmc() {
        return jkfsmc;
    }

    public void setJkfsmc(String jkfsmc) {
        this.jkfsmc = jkfsmc;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getSfrkhyh() {
        return sfrkhyh;
    }

    public void setSfrkhyh(String sfrkhyh) {
        this.sfrkhyh = sfrkhyh;
    }

    public String getSfsj() {
        return sfsj;
    }

    public void setSfsj(String sfsj) {
        this.sfsj = sfsj;
    }

    public String getFph() {
        return fph;
    }

    public void setFph(String fph) {
        this.fph = fph;
    }

    public String getJfsewmurl() {
        return jfsewmurl;
    }

    public void setJfsewmurl(String jfsewmurl) {
        this.jfsewmurl = jfsewmurl;
    }

    public String getSfdwdm() {
        return sfdwdm;
    }

    public void setSfdwdm(String sfdwdm) {
        this.sfdwdm = sfdwdm;
    }

    public String getFff() {
        return fff;
    }

    public void setFff(String fff) {
        this.fff = fff;
    }

    /**
     * A getter hands back the stored String reference; String is immutable, so the returned value
     * cannot be used to alter this object.
     */
    public String getQlrlbmc() {
        return qlrlbmc;
    }

    public void setQlrlbmc(String qlrlbmc) {
        this.qlrlbmc = qlrlbmc;
    }

    public String getSfrzh() {
        return sfrzh;
    }

    public void setSfrzh(String sfrzh) {
        this.sfrzh = sfrzh;
    }

    public String getJfrxm() {
        return jfrxm;
    }

    public void setJfrxm(String jfrxm) {
        this.jfrxm = jfrxm;
    }

    public String getSfztczrxm() {
        return sfztczrxm;
    }

    public void setSfztczrxm(String sfztczrxm) {
        this.sfztczrxm = sfztczrxm;
    }

    public String getSfrxm() {
        return sfrxm;
    }

    public void setSfrxm(String sfrxm) {
        this.sfrxm = sfrxm;
    }

    public String getSfztmc() {
        return sfztmc;
    }

    public void setSfztmc(String sfztmc) {
        this.sfztmc = sfztmc;
    }

    public String getSfdwmc() {
        return sfdwmc;
    }

    public void setSfdwmc(String sfdwmc) {
        this.sfdwmc = sfdwmc;
    }

    public String getHsje() {
        return hsje;
    }

    public void setHsje(String hsje) {
        this.hsje = hsje;
    }

    public String getSfdcsr() {
        return sfdcsr;
    }

    public void setSfdcsr(String sfdcsr) {
        this.sfdcsr = sfdcsr;
    }

    public String getSfzt() {
        return sfzt;
    }

    public void setSfzt(String sfzt) {
        this.sfzt = sfzt;
    }

    public String getSfztczsj() {
        return sfztczsj;
    }

    public void setSfztczsj(String sfztczsj) {
        this.sfztczsj = sfztczsj;
    }

    public String getKpfsmc() {
        return kpfsmc;
    }

    public void setKpfsmc(String kpfsmc) {
        this.kpfsmc = kpfsmc;
    }

    public String getWxjjxxid() {
        return wxjjxxid;
    }

    public void setWxjjxxid(String wxjjxxid) {
        // Setting wxjjxxid does not update the rows in BdcSlWxjjxxDTO; each BdcSlWxjjxmDO keeps
        // its own copy of that field, set separately.
        this.wxjjxxid = wxjjxxid;
    }

    public String getSfdfsr() {
        return sfdfsr;
    }

    public void setSfdfsr(String sfdfsr) {
        this.sfdfsr = sfdfsr;
    }

    public String getJedw() {
        return jedw;
    }

    public void setJedw(String jedw) {
        this.jedw = jedw;
    }

    public String getJkfs() {
        return jkfs;
    }

    public void setJkfs(String jkfs) {
        this.jkfs = jkfs;
    }

    /**
     * Concatenates each field as name='value' in declaration order, joined by a comma and a space.
     * An unset field prints as the word null, so with only hj set to "5" the output begins with
     * kpfs='null', hj='5'. Embedded quotes are not escaped, so the text is not meant to be parsed
     * back. The prefix before the brace is literal text and is not read from the class.
     */
    @Override
    public String toString() {
        return "BdcSfSsxxResponseBdcSlWxjjxxDO{" +
                "kpfs='" + kpfs + '\'' +
                ", hj='" + hj + '\'' +
                ", jedwmc='" + jedwmc + '\'' +
                ", qlrlb='" + qlrlb + '\'' +
                ", jfsbm='" + jfsbm + '\'' +
                ", cztxmbh='" + cztxmbh + '\'' +
                ", sfrkhyhwddm='" + sfrkhyhwddm + '\'' +
                ", jkfsmc='" + jkfsmc + '\'' +
                ", bz='" + bz + '\'' +
                ", sfrkhyh='" + sfrkhyh + '\'' +
                ", sfsj='" + sfsj + '\'' +
                ", fph='" + fph + '\'' +
                ", jfsewmurl='" + jfsewmurl + '\'' +
                ", sfdwdm='" + sfdwdm + '\'' +
                ", fff='" + fff + '\'' +
                ", qlrlbmc='" + qlrlbmc + '\'' +
                ", sfrzh='" + sfrzh + '\'' +
                ", jfrxm='" + jfrxm + '\'' +
                ", sfztczrxm='" + sfztczrxm + '\'' +
                ", sfrxm='" + sfrxm + '\'' +
                ", sfztmc='" + sfztmc + '\'' +
                ", sfdwmc='" + sfdwmc + '\'' +
                ", hsje='" + hsje + '\'' +
                ", sfdcsr='" + sfdcsr + '\'' +
                ", sfzt='" + sfzt + '\'' +
                ", sfztczsj='" + sfztczsj + '\'' +
                ", kpfsmc='" + kpfsmc + '\'' +
                ", wxjjxxid='" + wxjjxxid + '\'' +
                ", sfdfsr='" + sfdfsr + '\'' +
                ", jedw='" + jedw + '\'' +
                ", jkfs='" + jkfs + '\'' +
                '}';
    }
}
