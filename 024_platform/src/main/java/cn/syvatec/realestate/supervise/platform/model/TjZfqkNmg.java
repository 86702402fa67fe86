/*
 * A flat, Serializable record with one property per column and no logic: each getter returns its
 * field as stored and each setter replaces it without checks. Every field type used, String,
 * Integer, BigDecimal and Date, is itself serializable, so an instance serializes with all its
 * values. Amounts use BigDecimal, while the registration time is held twice, once as a Date and
 * once as text.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @description 住房情况统计记录
 */
public class TjZfqkNmg implements Serializable{
    /**
     * xh is an Integer, so it is null rather than 0 until setXh is called.
     */
    private Integer xh;// Integer 序号
    private String jlid;//String 记录ID
    /**
     * qlrid is stored separately from qlrmc and qlrzjh, and nothing here keeps the three
     * consistent.
     */
    private String qlrid;//权利人ID
    private String bdcdyh;//String 不动产单元号
    private String bdcqzh;//String 不动产证号
    private String zl;//String  坐落
    private String qlrmc;//String  权利人名称
    private String xzzt;// String  权利人性质
    private String qlrzjh;//String   权利人证件号
    /**
     * Area and price use BigDecimal so decimal values keep their exact digits; compare them with
     * compareTo, because equals also compares scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal mj;//面积
    private String yt;//String 用途
    /**
     * djsj and djsjStr are stored independently: setting one never updates the other, so a caller
     * that sets only the Date still gets null from getDjsjStr, and no text format is checked.
     */
    private Date djsj;//登记时间
    private String djsjStr;//登记时间
    private String qszt;//String 权属状态
    private BigDecimal jyjg;//交易价格
    private String fwxz;//String  房屋性质
    private String yjxzq;//String 一级行政区
    private String ejxzq;//String 二级行政区

    /**
     * gyqr through xb are free-text String columns with no format rules here; cxsx in particular
     * is text, so sorting on it directly puts "10" before "9".
     */
    private String gyqr;// 共有情况
    private String djlx;//  登记类型
    private String ts;
    private String cxsx;//   查询顺序
    private String bz;//  备注
    private String xb;//性别

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getQlrid() {
        return qlrid;
    }

    public void setQlrid(String qlrid) {
        this.qlrid = qlrid;
    }

    public String getDjsjStr() {
        return djsjStr;
    }

    public void setDjsjStr(String djsjStr) {
        this.djsjStr = djsjStr;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCxsx() {
        return cxsx;
    }

    public void setCxsx(String cxsx) {
        this.cxsx = cxsx;
    }

    public Integer getXh() {
        return xh;
    }

    public void setXh(Integer xh) {
        this.xh = xh;
    }

    public String getJlid() {
        return jlid;
    }

    public void setJlid(String jlid) {
        this.jlid = jlid;
    }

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

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getXzzt() {
        return xzzt;
    }

    public void setXzzt(String xzzt) {
        this.xzzt = xzzt;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public BigDecimal getMj() {
        return mj;
    }

    public void setMj(BigDecimal mj) {
        this.mj = mj;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    /**
     * Returns the stored Date itself, so mutating the result alters this record.
     */
    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public BigDecimal getJyjg() {
        return jyjg;
    }

    public void setJyjg(BigDecimal jyjg) {
        this.jyjg = jyjg;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public String getYjxzq() {
        return yjxzq;
    }

    public void setYjxzq(String yjxzq) {
        this.yjxzq = yjxzq;
    }

    public String getEjxzq() {
        return ejxzq;
    }

    public void setEjxzq(String ejxzq) {
        this.ejxzq = ejxzq;
    }

    public String getGyqr() {
        return gyqr;
    }

    public void setGyqr(String gyqr) {
        this.gyqr = gyqr;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
