/*
 * Plain data holder of 24 String fields, each with a getter and setter that store and return the
 * value unchanged. There is no declared constructor, so the implicit no-argument one is used, and
 * no logic, validation, equals or hashCode.
 */
package cn.syvatec.realestate.supervise.platform.model;

/**
 * Without equals or hashCode, two instances with the same values are still different keys in a
 * HashMap or HashSet.
 */
public class BdcYwsl {
    /**
     * Every field starts as null until its setter is called, so callers must handle null from any
     * getter.
     */
    private String sheng;
    private String shi;
    private String qxmc;
    private String qxdm;
    private String bdcdjdtbh;
    private String bdcdjdtmc;
    private String fzdjxzqh;
    private String bdcdjdtdz;
    private String djjgdt;
    private String bdcdjdtfzrxm;
    private String bdcdjdtfzrlxdh;
    private String sfjzzfxqfwzx;
    private String msy;
    private String mse;
    private String cxjcwscxdjxx;
    private String cxjcwsyy;
    private String cxjcwwssf;
    private String cxjcwxxck;
    /**
     * This field and the five that follow are Strings too, so any value they hold stays as text in
     * whatever format the caller supplies; nothing here parses or checks it.
     */
    private String ywlzb;
    private String scdjzb;
    private String zydjzb;
    private String dydjzb;
    private String ygdjzb;
    private String cfdjzb;

    /**
     * Every getter returns the stored reference. Because String is immutable, callers cannot
     * change this object through a returned value.
     */
    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getQxmc() {
        return qxmc;
    }

    public void setQxmc(String qxmc) {
        this.qxmc = qxmc;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getBdcdjdtbh() {
        return bdcdjdtbh;
    }

    public void setBdcdjdtbh(String bdcdjdtbh) {
        this.bdcdjdtbh = bdcdjdtbh;
    }

    public String getBdcdjdtmc() {
        return bdcdjdtmc;
    }

    public void setBdcdjdtmc(String bdcdjdtmc) {
        this.bdcdjdtmc = bdcdjdtmc;
    }

    public String getFzdjxzqh() {
        return fzdjxzqh;
    }

    public void setFzdjxzqh(String fzdjxzqh) {
        this.fzdjxzqh = fzdjxzqh;
    }

    public String getBdcdjdtdz() {
        return bdcdjdtdz;
    }

    public void setBdcdjdtdz(String bdcdjdtdz) {
        this.bdcdjdtdz = bdcdjdtdz;
    }

    public String getDjjgdt() {
        return djjgdt;
    }

    public void setDjjgdt(String djjgdt) {
        this.djjgdt = djjgdt;
    }

    public String getBdcdjdtfzrxm() {
        return bdcdjdtfzrxm;
    }

    public void setBdcdjdtfzrxm(String bdcdjdtfzrxm) {
        this.bdcdjdtfzrxm = bdcdjdtfzrxm;
    }

    public String getBdcdjdtfzrlxdh() {
        return bdcdjdtfzrlxdh;
    }

    public void setBdcdjdtfzrlxdh(String bdcdjdtfzrlxdh) {
        this.bdcdjdtfzrlxdh = bdcdjdtfzrlxdh;
    }

    public String getSfjzzfxqfwzx() {
        return sfjzzfxqfwzx;
    }

    public void setSfjzzfxqfwzx(String sfjzzfxqfwzx) {
        this.sfjzzfxqfwzx = sfjzzfxqfwzx;
    }

    public String getMsy() {
        return msy;
    }

    public void setMsy(String msy) {
        this.msy = msy;
    }

    public String getMse() {
        return mse;
    }

    public void setMse(String mse) {
        this.mse = mse;
    }

    public String getCxjcwscxdjxx() {
        return cxjcwscxdjxx;
    }

    public void setCxjcwscxdjxx(String cxjcwscxdjxx) {
        this.cxjcwscxdjxx = cxjcwscxdjxx;
    }

    public String getCxjcwsyy() {
        return cxjcwsyy;
    }

    public void setCxjcwsyy(String cxjcwsyy) {
        this.cxjcwsyy = cxjcwsyy;
    }

    public String getCxjcwwssf() {
        return cxjcwwssf;
    }

    public void setCxjcwwssf(String cxjcwwssf) {
        this.cxjcwwssf = cxjcwwssf;
    }

    public String getCxjcwxxck() {
        return cxjcwxxck;
    }

    public void setCxjcwxxck(String cxjcwxxck) {
        this.cxjcwxxck = cxjcwxxck;
    }

    public String getYwlzb() {
        return ywlzb;
    }

    public void setYwlzb(String ywlzb) {
        this.ywlzb = ywlzb;
    }

    public String getScdjzb() {
        return scdjzb;
    }

    public void setScdjzb(String scdjzb) {
        this.scdjzb = scdjzb;
    }

    public String getZydjzb() {
        return zydjzb;
    }

    public void setZydjzb(String zydjzb) {
        this.zydjzb = zydjzb;
    }

    public String getDydjzb() {
        return dydjzb;
    }

    public void setDydjzb(String dydjzb) {
        this.dydjzb = dydjzb;
    }

    public String getYgdjzb() {
        return ygdjzb;
    }

    public void setYgdjzb(String ygdjzb) {
        this.ygdjzb = ygdjzb;
    }

    public String getCfdjzb() {
        return cfdjzb;
    }

    /**
     * Like every setter in this class, it accepts null or any text and replaces the previous
     * value.
     */
    public void setCfdjzb(String cfdjzb) {
        this.cfdjzb = cfdjzb;
    }
}
