/*
 * Holds one query result: scalar fields stored as String, Double or Integer, plus two nested
 * lists. There is no logic or validation; every setter stores its argument as given and every
 * getter returns it, lists included by reference. Five fields carry ApiModelProperty labels and
 * the class has no ApiModel annotation. toString prints every field, delegating to the element
 * types for the two lists.
 */
package cn.syvatec.realestate.domain.exchange.entity.spfbaxxCx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class SpfBaxxResponse {
    private String badh;
    private String bdcdyh;
    private String zl;
    private String xmid;
    private String cqzh;
    /**
     * jyjg, jydj and jzmj are boxed Doubles: null means absent, and unboxing null into a double
     * throws NullPointerException. Being binary floating point they can't hold every decimal
     * exactly, so sums may carry rounding noise, e.g. 0.1 + 0.2 yields 0.30000000000000004.
     */
    private Double jyjg;
    private Double jydj;
    private Double jzmj;
    /**
     * ycjzmj is a String while jzmj beside it is a Double, so the two can't be compared or added
     * without parsing.
     */
    private String ycjzmj;
    /**
     * htqdrq and barq are Strings with no date format enforced.
     */
    private String htqdrq;
    private String barq;
    private String xqmc;
    private String fwyt;
    private Double tnmj;
    /**
     * szc and zcs are Integer wrappers, so null is a valid stored value; compare them with equals,
     * since == on Integer objects outside the cached range of -128 to 127 compares identity.
     */
    private Integer szc;
    private Integer zcs;
    private String zrzh;
    private String fjh;
    private String fwjg;
    private String cfzt;
    private String dyzt;
    private String fkfs;
    private String jznf;
    private String qxdm;
    private String xzqhszdm;
    private String fwbm;
    /**
     * A String flag rather than a Boolean: its label gives 0 for no and 1 for yes, but any text,
     * null included, is stored unchanged, so "1".equals(getSfjfjfz()) avoids a null dereference.
     */
    @ApiModelProperty("交房即发证标识 0否1是-互联网要")
    private String sfjfjfz;
    @ApiModelProperty("交房即发证备注")
    private String jfjfzbz;
    /**
     * The same 0/1 String convention as sfjfjfz, and likewise nothing here rejects other values.
     */
    @ApiModelProperty("是否摇号限售房源（1 是，0 否）")
    private String sfyhxsfy;
    @ApiModelProperty("是否摇号限售房源备注")
    private String sfyhxsfybz;
    @ApiModelProperty("交易编号")
    private String jybn;
    /**
     * qlr holds SpfBaxxQlr entries and fjxx holds BaxxFjxxDTO entries; both stay null until set
     * and are kept by reference.
     */
    private List<SpfBaxxQlr> qlr;
    private List<BaxxFjxxDTO> fjxx;

    public String getBadh() {
        return badh;
    }

    public void setBadh(String badh) {
        this.badh = badh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getCqzh() {
        return cqzh;
    }

    public void setCqzh(String cqzh) {
        this.cqzh = cqzh;
    }

    public Double getJyjg() {
        return jyjg;
    }

    /**
     * Accepts any Double, including negative, NaN or infinite values; nothing here checks the
     * range.
     */
    public void setJyjg(Double jyjg) {
        this.jyjg = jyjg;
    }

    public Double getJydj() {
        return jydj;
    }

    public void setJydj(Double jydj) {
        this.jydj = jydj;
    }

    public Double getJzmj() {
        return jzmj;
    }

    public void setJzmj(Double jzmj) {
        this.jzmj = jzmj;
    }

    public String getYcjzmj() {
        return ycjzmj;
    }

    public void setYcjzmj(String ycjzmj) {
        this.ycjzmj = ycjzmj;
    }

    public String getHtqdrq() {
        return htqdrq;
    }

    public void setHtqdrq(String htqdrq) {
        this.htqdrq = htqdrq;
    }

    public String getBarq() {
        return barq;
    }

    public void setBarq(String barq) {
        this.barq = barq;
    }

    public String getXqmc() {
        return xqmc;
    }

    public void setXqmc(String xqmc) {
        this.xqmc = xqmc;
    }

    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public Double getTnmj() {
        return tnmj;
    }

    public void setTnmj(Double tnmj) {
        this.tnmj = tnmj;
    }

    public Integer getSzc() {
        return szc;
    }

    public void setSzc(Integer szc) {
        this.szc = szc;
    }

    public Integer getZcs() {
        return zcs;
    }

    public void setZcs(Integer zcs) {
        this.zcs = zcs;
    }

    public String getZrzh() {
        return zrzh;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public String getCfzt() {
        return cfzt;
    }

    public void setCfzt(String cfzt) {
        this.cfzt = cfzt;
    }

    public String getDyzt() {
        return dyzt;
    }

    public void setDyzt(String dyzt) {
        this.dyzt = dyzt;
    }

    public String getFkfs() {
        return fkfs;
    }

    public void setFkfs(String fkfs) {
        this.fkfs = fkfs;
    }

    public String getJznf() {
        return jznf;
    }

    public void setJznf(String jznf) {
        this.jznf = jznf;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getXzqhszdm() {
        return xzqhszdm;
    }

    public void setXzqhszdm(String xzqhszdm) {
        this.xzqhszdm = xzqhszdm;
    }

    public String getFwbm() {
        return fwbm;
    }

    public void setFwbm(String fwbm) {
        this.fwbm = fwbm;
    }

    public String getSfjfjfz() {
        return sfjfjfz;
    }

    public void setSfjfjfz(String sfjfjfz) {
        this.sfjfjfz = sfjfjfz;
    }

    public String getJfjfzbz() {
        return jfjfzbz;
    }

    public void setJfjfzbz(String jfjfzbz) {
        this.jfjfzbz = jfjfzbz;
    }

    public String getSfyhxsfy() {
        return sfyhxsfy;
    }

    public void setSfyhxsfy(String sfyhxsfy) {
        this.sfyhxsfy = sfyhxsfy;
    }

    public String getSfyhxsfybz() {
        return sfyhxsfybz;
    }

    public void setSfyhxsfybz(String sfyhxsfybz) {
        this.sfyhxsfybz = sfyhxsfybz;
    }

    public String getJybn() {
        return jybn;
    }

    public void setJybn(String jybn) {
        this.jybn = jybn;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object.
     */
    public List<SpfBaxxQlr> getQlr() {
        return qlr;
    }

    public void setQlr(List<SpfBaxxQlr> qlr) {
        this.qlr = qlr;
    }

    public List<BaxxFjxxDTO> getFjxx() {
        return fjxx;
    }

    public void setFjxx(List<BaxxFjxxDTO> fjxx) {
        this.fjxx = fjxx;
    }

    @Override
    public String toString() {
        // Doubles print via Double.toString, so 1200000.0 prints as 1200000.0 but ten million
        // prints as 1.0E7; the two lists print through their elements' toString.
        return "SpfBaxxResponse{" +
                "badh='" + badh + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", zl='" + zl + '\'' +
                ", xmid='" + xmid + '\'' +
                ", cqzh='" + cqzh + '\'' +
                ", jyjg=" + jyjg +
                ", jydj=" + jydj +
                ", jzmj=" + jzmj +
                ", ycjzmj='" + ycjzmj + '\'' +
                ", htqdrq='" + htqdrq + '\'' +
                ", barq='" + barq + '\'' +
                ", xqmc='" + xqmc + '\'' +
                ", fwyt='" + fwyt + '\'' +
                ", tnmj=" + tnmj +
                ", szc=" + szc +
                ", zcs=" + zcs +
                ", zrzh='" + zrzh + '\'' +
                ", fjh='" + fjh + '\'' +
                ", fwjg='" + fwjg + '\'' +
                ", cfzt='" + cfzt + '\'' +
                ", dyzt='" + dyzt + '\'' +
                ", fkfs='" + fkfs + '\'' +
                ", jznf='" + jznf + '\'' +
                ", qxdm='" + qxdm + '\'' +
                ", xzqhszdm='" + xzqhszdm + '\'' +
                ", fwbm='" + fwbm + '\'' +
                ", sfjfjfz='" + sfjfjfz + '\'' +
                ", jfjfzbz='" + jfjfzbz + '\'' +
                ", sfyhxsfy='" + sfyhxsfy + '\'' +
                ", sfyhxsfybz='" + sfyhxsfybz + '\'' +
                ", jybn='" + jybn + '\'' +
                ", qlr=" + qlr +
                ", fjxx=" + fjxx +
                '}';
    }
}
