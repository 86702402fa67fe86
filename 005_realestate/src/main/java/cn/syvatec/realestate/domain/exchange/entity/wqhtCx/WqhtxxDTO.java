/*
 * Holds one record as a flat bean of string codes and text, boxed numbers and two nested lists of
 * SpfBaxxQlr and BaxxFjxxDTO entries. Each field has a plain getter and setter that store and
 * return the value unchanged, with no validation and no derived values. toString joins every field
 * into one string. Numbers use boxed Double and Integer types, so any of them may be null when
 * unset, and string and numeric forms of similar data sit side by side.
 */
package cn.syvatec.realestate.domain.exchange.entity.wqhtCx;

import cn.syvatec.realestate.domain.exchange.entity.spfbaxxCx.BaxxFjxxDTO;
import cn.syvatec.realestate.domain.exchange.entity.spfbaxxCx.SpfBaxxQlr;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description 合同信息对象
 */
public class WqhtxxDTO {

    private String badh;            //备案编号
    private String htbh;            //合同编号
    private String bdcdyh;          //不动产单元号
    private String zl;              //坐落
    private String xmid;            //项目ID
    private String cqzh;            //产权证号
    /**
     * jyjg, htje and jydj are boxed Double, so an unset value stays null rather than 0.0. Unboxing
     * one on a fresh object, as in double p = dto.getHtje(), throws NullPointerException.
     */
    private Double jyjg;            //交易价格
    private Double htje;                  //合同金额
    private Double jydj;            //交易单价
    /**
     * jzmj and ycjzmj are kept as String, while tnmj and mj below are Double. Code that compares
     * or sums these areas must parse the two strings first, since a value like "89.5" is stored as
     * text and never checked as a number.
     */
    private String jzmj;         //建筑面积
    private String ycjzmj;        //预测建筑面积
    private String htqdrq;          //合同签订日期
    private String barq;            //备案日期
    private String xqmc;            //小区名称
    private String fwyt;            //房屋用途
    private Double tnmj;                  //套内面积
    private Double mj;                    //面积
    /**
     * szc and zcs are boxed Integer with no range check, so nothing here stops szc from exceeding
     * zcs, or either one from being null or negative.
     */
    private Integer szc;           //所在层
    private Integer zcs;           //总层数
    private String zrzh;            //幢号
    private String fjh;             //房间号
    private String fwjg;            //房屋结构
    private String cfzt;            //查封状态
    private String dyzt;            //抵押状态
    private String fkfs;            //付款方式
    private String jznf;            //建筑年份
    /**
     * qxdm is a single String here, while WqhtCxRequest holds qxdm as a List<String>, so moving a
     * value between the two needs an explicit conversion.
     */
    private String qxdm;            //区县代码
    private String xzqhszdm;        //行政区划所在代码
    private String fwbm;            //房屋编码
    /**
     * jysj and htqdrq are separate fields with separate setters. Writing one never updates the
     * other, so they can hold different values.
     */
    private String jysj;            //（交易时间） 合同签订日期

    /**
     * The flags sfjfjfz and sfyhxsfy are Strings, so a check must compare text, as in
     * "1".equals(getSfjfjfz()), rather than a number. A null flag also stays distinct from "0".
     */
    @ApiModelProperty(value ="交房即发证标识 0否1是-互联网要")
    private String  sfjfjfz;
    @ApiModelProperty(value ="交房即发证备注")
    private String  jfjfzbz;
    @ApiModelProperty(value ="是否摇号限售房源（1 是，0 否）")
    private String  sfyhxsfy;
    @ApiModelProperty(value ="是否摇号限售房源备注")
    private String  sfyhxsfybz;
    @ApiModelProperty(value ="交易编号")
    private String  jybn;

    /**
     * qlr and fjxx keep whatever list the setter received, and the getters return that same
     * reference. A caller that adds to a returned list therefore changes this object's contents.
     */
    private List<SpfBaxxQlr> qlr;           //权利人信息
    private List<BaxxFjxxDTO> fjxx;         //附件信息

    /**
     * Integer rather than int, so besides 1 and 0 it can also be null when the source never set
     * it.
     */
    private Integer  zydjybsq;  //是否申请了转移登记，1代表申请了 0代表未申请

    public Integer getZydjybsq() {
        return zydjybsq;
    }

    public void setZydjybsq(Integer zydjybsq) {
        this.zydjybsq = zydjybsq;
    }

    /**
     * Every accessor below is a direct field read or write with no copying, trimming or
     * defaulting, so a null passed to a setter comes back unchanged from the matching getter.
     */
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

    public void setJyjg(Double jyjg) {
        this.jyjg = jyjg;
    }

    public Double getJydj() {
        return jydj;
    }

    public void setJydj(Double jydj) {
        this.jydj = jydj;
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

    /**
     * The accessors for htje, htbh, mj, jysj and jzmj sit after the rest rather than in field
     * order. They behave the same way as the others.
     */
    public Double getHtje() {
        return htje;
    }

    public void setHtje(Double htje) {
        this.htje = htje;
    }

    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    public Double getMj() {
        return mj;
    }

    public void setMj(Double mj) {
        this.mj = mj;
    }

    public String getJysj() {
        return jysj;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes even when null. A fresh object with only
        // htbh set to "A1" prints badh='null', htbh='A1', then an unquoted jyjg=null. The two
        // lists print through their elements' own toString.
        return "WqhtxxDTO{" +
                "badh='" + badh + '\'' +
                ", htbh='" + htbh + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", zl='" + zl + '\'' +
                ", xmid='" + xmid + '\'' +
                ", cqzh='" + cqzh + '\'' +
                ", jyjg=" + jyjg +
                ", htje=" + htje +
                ", jydj=" + jydj +
                ", jzmj='" + jzmj + '\'' +
                ", ycjzmj='" + ycjzmj + '\'' +
                ", htqdrq='" + htqdrq + '\'' +
                ", barq='" + barq + '\'' +
                ", xqmc='" + xqmc + '\'' +
                ", fwyt='" + fwyt + '\'' +
                ", tnmj=" + tnmj +
                ", mj=" + mj +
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
                ", jysj='" + jysj + '\'' +
                ", sfjfjfz='" + sfjfjfz + '\'' +
                ", jfjfzbz='" + jfjfzbz + '\'' +
                ", sfyhxsfy='" + sfyhxsfy + '\'' +
                ", sfyhxsfybz='" + sfyhxsfybz + '\'' +
                ", jybn='" + jybn + '\'' +
                ", qlr=" + qlr +
                ", fjxx=" + fjxx +
                ", zydjybsq=" + zydjybsq +
                '}';
    }
}
