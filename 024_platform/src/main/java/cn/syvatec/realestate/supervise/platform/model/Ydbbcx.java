/*
 * A plain bean with no annotations, constructors or logic, holding one report row: location names
 * and a district code, a group of fields under the bdcdjdt prefix, and a long run of totals. Every
 * field, the counts included, is a String, so any figure must be parsed before arithmetic and may
 * hold text that is not a number.
 */
package cn.syvatec.realestate.supervise.platform.model;

/**
 * Of the codes in YdbbcxEnum, only qxmc, zszl and zmzl are also field names here; dbl, zmdzl,
 * zhcxl and dzzzqfl have no field of that name.
 */
public class Ydbbcx {
    //省
    private String sheng;
    //市
    private String shi;
    //区县名称
    private String qxmc;
    //区县代码
    private String qxdm;

    /**
     * The bdcdjdt-prefixed fields (bh, mc, dz, fzrxm, fzrlxdh) sit with fzdjxzqh but are each set
     * on their own; nothing checks that they belong together.
     */
    private String bdcdjdtbh;
    private String bdcdjdtmc;
    private String fzdjxzqh;
    private String bdcdjdtdz;

    /**
     * djjgdt and sfjzzfxqfwzx are plain text; no set of allowed values is enforced, so any string,
     * including null, is accepted.
     */
    private String djjgdt;
    private String bdcdjdtfzrxm;
    private String bdcdjdtfzrlxdh;
    private String sfjzzfxqfwzx;
    //登簿总量
    private String dbzl;
    //证书总量
    private String zszl;
    //证明总量
    private String zmzl;
    /**
     * dbzl, zszl and zmzl above, and every count from here on, are text: Integer.parseInt throws
     * NumberFormatException for null, "" or "1,200", so callers converting them must handle those
     * cases. ljbfbdcdjdzzs and ljbfbdcdjdzzm pair up by their zs and zm endings.
     */
    private String ljbfbdcdjdzzs;
    private String ljbfbdcdjdzzm;
    private String ygdjbfzml;
    /**
     * From here the fields come in threes whose names end in dbzl, zszl and zmzl, the same
     * suffixes as the totals above, under the prefixes dyhy, hygjzw, wjmh (written wjmhd on its
     * dbzl field) and wjmjzw. The class never sums them or compares them with dbzl, zszl or zmzl.
     */
    private String dyhydbzl;
    private String dyhyzszl;
    private String dyhyzmzl;
    private String hygjzwdbzl;
    private String hygjzwzszl;
    private String hygjzwzmzl;

    /**
     * This group's first field is wjmhddbzl, not wjmhdbzl, so its accessors are getWjmhddbzl and
     * setWjmhddbzl; any mapping by name has to use that exact spelling.
     */
    private String wjmhddbzl;
    private String wjmhzszl;
    private String wjmhzmzl;
    private String wjmjzwdbzl;
    private String wjmjzwzszl;
    private String wjmjzwzmzl;

    /**
     * Accessors for every field follow, each a direct read or write with no conversion, and they
     * are not in declaration order.
     */
    public String getDjjgdt() {
        return djjgdt;
    }

    public void setDjjgdt(String djjgdt) {
        this.djjgdt = djjgdt;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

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

    public String getDbzl() {
        return dbzl;
    }

    public void setDbzl(String dbzl) {
        this.dbzl = dbzl;
    }

    public String getZszl() {
        return zszl;
    }

    public void setZszl(String zszl) {
        this.zszl = zszl;
    }

    public String getZmzl() {
        return zmzl;
    }

    public void setZmzl(String zmzl) {
        this.zmzl = zmzl;
    }

    public String getLjbfbdcdjdzzs() {
        return ljbfbdcdjdzzs;
    }

    public void setLjbfbdcdjdzzs(String ljbfbdcdjdzzs) {
        this.ljbfbdcdjdzzs = ljbfbdcdjdzzs;
    }

    public String getLjbfbdcdjdzzm() {
        return ljbfbdcdjdzzm;
    }

    public void setLjbfbdcdjdzzm(String ljbfbdcdjdzzm) {
        this.ljbfbdcdjdzzm = ljbfbdcdjdzzm;
    }

    public String getYgdjbfzml() {
        return ygdjbfzml;
    }

    public void setYgdjbfzml(String ygdjbfzml) {
        this.ygdjbfzml = ygdjbfzml;
    }

    public String getDyhydbzl() {
        return dyhydbzl;
    }

    public void setDyhydbzl(String dyhydbzl) {
        this.dyhydbzl = dyhydbzl;
    }

    public String getDyhyzszl() {
        return dyhyzszl;
    }

    public void setDyhyzszl(String dyhyzszl) {
        this.dyhyzszl = dyhyzszl;
    }

    public String getDyhyzmzl() {
        return dyhyzmzl;
    }

    public void setDyhyzmzl(String dyhyzmzl) {
        this.dyhyzmzl = dyhyzmzl;
    }

    public String getHygjzwdbzl() {
        return hygjzwdbzl;
    }

    public void setHygjzwdbzl(String hygjzwdbzl) {
        this.hygjzwdbzl = hygjzwdbzl;
    }

    public String getHygjzwzszl() {
        return hygjzwzszl;
    }

    public void setHygjzwzszl(String hygjzwzszl) {
        this.hygjzwzszl = hygjzwzszl;
    }

    public String getHygjzwzmzl() {
        return hygjzwzmzl;
    }

    public void setHygjzwzmzl(String hygjzwzmzl) {
        this.hygjzwzmzl = hygjzwzmzl;
    }

    public String getWjmhddbzl() {
        return wjmhddbzl;
    }

    public void setWjmhddbzl(String wjmhddbzl) {
        this.wjmhddbzl = wjmhddbzl;
    }

    public String getWjmhzszl() {
        return wjmhzszl;
    }

    public void setWjmhzszl(String wjmhzszl) {
        this.wjmhzszl = wjmhzszl;
    }

    public String getWjmhzmzl() {
        return wjmhzmzl;
    }

    public void setWjmhzmzl(String wjmhzmzl) {
        this.wjmhzmzl = wjmhzmzl;
    }

    public String getWjmjzwdbzl() {
        return wjmjzwdbzl;
    }

    public void setWjmjzwdbzl(String wjmjzwdbzl) {
        this.wjmjzwdbzl = wjmjzwdbzl;
    }

    public String getWjmjzwzszl() {
        return wjmjzwzszl;
    }

    public void setWjmjzwzszl(String wjmjzwzszl) {
        this.wjmjzwzszl = wjmjzwzszl;
    }

    public String getWjmjzwzmzl() {
        return wjmjzwzmzl;
    }

    public void setWjmjzwzmzl(String wjmjzwzmzl) {
        this.wjmjzwzmzl = wjmjzwzmzl;
    }
}
