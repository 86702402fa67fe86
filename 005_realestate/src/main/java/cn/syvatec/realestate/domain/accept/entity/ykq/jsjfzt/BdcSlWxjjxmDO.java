/*
 * Holds one item row of 14 private String fields in a mutable bean. Each field is null until its
 * setter runs and is returned unchanged by its getter. It shares the field name wxjjxxid with
 * BdcSlWxjjxxDO, and BdcSlWxjjxxDTO keeps a list of these rows beside one BdcSlWxjjxxDO. No value
 * is parsed or validated here, and toString dumps all fields on one line.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt;

public class BdcSlWxjjxmDO {
    private String sfxmdm;
    private String jedwmc;
    private String sfbl;
    private String sfxmmc;
    private String ysje;
    private String ssje;

    private String jmje;
    /**
     * wxjjxmid and wxjjxxid are separate strings. Nothing here checks that wxjjxxid matches the
     * BdcSlWxjjxxDO this row sits beside in BdcSlWxjjxxDTO.
     */
    private String wxjjxmid;
    private String wxjjxxid;
    private String sfxmbz;

    private String jfzd;
    private String jsff;

    private String sl;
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
     * The accessors for the two id fields come after jedw rather than in field order. toString
     * still prints the ids in field order, right after jmje.
     */
    public String getWxjjxmid() {
        return wxjjxmid;
    }

    public void setWxjjxmid(String wxjjxmid) {
        this.wxjjxmid = wxjjxmid;
    }

    public String getWxjjxxid() {
        return wxjjxxid;
    }

    public void setWxjjxxid(String wxjjxxid) {
        this.wxjjxxid = wxjjxxid;
    }

    @Override
    public String toString() {
        // Uses the same name='value' layout as the other beans in this package, printing null for
        // an unset field; the label is a fixed literal.
        return "BdcSlWxjjxmDO{" +
                "sfxmdm='" + sfxmdm + '\'' +
                ", jedwmc='" + jedwmc + '\'' +
                ", sfbl='" + sfbl + '\'' +
                ", sfxmmc='" + sfxmmc + '\'' +
                ", ysje='" + ysje + '\'' +
                ", ssje='" + ssje + '\'' +
                ", jmje='" + jmje + '\'' +
                ", wxjjxmid='" + wxjjxmid + '\'' +
                ", wxjjxxid='" + wxjjxxid + '\'' +
                ", sfxmbz='" + sfxmbz + '\'' +
                ", jfzd='" + jfzd + '\'' +
                ", jsff='" + jsff + '\'' +
                ", sl='" + sl + '\'' +
                ", jedw='" + jedw + '\'' +
                '}';
    }
}
