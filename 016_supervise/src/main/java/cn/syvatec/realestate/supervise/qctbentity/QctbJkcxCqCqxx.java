/*
 * Holds one row of the QCTB_JKCX_CQ_CQXX table as a plain mutable bean. Each private field is
 * reached only through a matching getter and setter, which store and return the value unchanged,
 * with no validation, defaults or derived values. cqxxid is the key field. cxxmid and cxxmbh also
 * appear in QctbJkcxSzxx and QctbJkcxZlxx, so rows of the three tables can be matched on them. A
 * newly built instance has every field null until its setters run.
 */
package cn.syvatec.realestate.supervise.qctbentity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Only the table name is given here; the fields carry no column annotations, so their column names
 * come from the mapping layer's naming rules.
 */
@Table(name = "QCTB_JKCX_CQ_CQXX")
public class QctbJkcxCqCqxx {

    /**
     * Marks cqxxid as the primary key; it is a String, and no generation strategy is declared on
     * it.
     */
    @Id
    private String cqxxid;
    private String cxxmid;
    private String cxxmbh;
    private String ssqx;
    private String fwbh;
    private String bdcdyh;
    private String cqzlx;
    private String cqzbh;
    private String hyzt;
    /**
     * hysj is a java.util.Date, while djsj and ysfzsj below are Strings, so those two hold
     * whatever text format the caller supplies.
     */
    private Date hysj;
    /**
     * sfcf, sfyy, sfdy and sfcqdj are Strings, not booleans, and the setters accept any text, so
     * callers decide which values are allowed.
     */
    private String sfcf;
    private String sfyy;
    private String sfdy;
    private String fwzl;
    /**
     * The three area fields are boxed Double, so null can stand for an absent value; unboxing a
     * null one in arithmetic throws NullPointerException.
     */
    private Double scjzmj;
    private Double scftmj;
    private Double sctnmj;
    private String fwyt;
    private String jzjg;
    private Date szsj;
    private String jd;
    private String xqmc;
    private String lzh;
    private String dyh;
    private String fh;
    private String dzcs;
    private String szc;
    private String fwxz;
    private String tdsyqzh;
    private String tdqlxz;
    private String tdsyqqx;
    private String djsj;
    private String ysfzsj;
    private String httppath;
    private String sfcqdj;

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getXqmc() {
        return xqmc;
    }

    public void setXqmc(String xqmc) {
        this.xqmc = xqmc;
    }

    public String getLzh() {
        return lzh;
    }

    public void setLzh(String lzh) {
        this.lzh = lzh;
    }

    public String getDyh() {
        return dyh;
    }

    public void setDyh(String dyh) {
        this.dyh = dyh;
    }

    public String getFh() {
        return fh;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public String getDzcs() {
        return dzcs;
    }

    public void setDzcs(String dzcs) {
        this.dzcs = dzcs;
    }

    public String getSzc() {
        return szc;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public String getTdsyqzh() {
        return tdsyqzh;
    }

    public void setTdsyqzh(String tdsyqzh) {
        this.tdsyqzh = tdsyqzh;
    }

    public String getTdqlxz() {
        return tdqlxz;
    }

    public void setTdqlxz(String tdqlxz) {
        this.tdqlxz = tdqlxz;
    }

    public String getTdsyqqx() {
        return tdsyqqx;
    }

    public void setTdsyqqx(String tdsyqqx) {
        this.tdsyqqx = tdsyqqx;
    }

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getYsfzsj() {
        return ysfzsj;
    }

    public void setYsfzsj(String ysfzsj) {
        this.ysfzsj = ysfzsj;
    }

    public String getHttppath() {
        return httppath;
    }

    public void setHttppath(String httppath) {
        this.httppath = httppath;
    }

    public String getSfcqdj() {
        return sfcqdj;
    }

    public void setSfcqdj(String sfcqdj) {
        this.sfcqdj = sfcqdj;
    }

    public String getCqxxid() {
        return cqxxid;
    }

    public void setCqxxid(String cqxxid) {
        this.cqxxid = cqxxid;
    }

    public String getCxxmid() {
        return cxxmid;
    }

    public void setCxxmid(String cxxmid) {
        this.cxxmid = cxxmid;
    }

    public String getCxxmbh() {
        return cxxmbh;
    }

    public void setCxxmbh(String cxxmbh) {
        this.cxxmbh = cxxmbh;
    }

    public String getSsqx() {
        return ssqx;
    }

    public void setSsqx(String ssqx) {
        this.ssqx = ssqx;
    }

    public String getFwbh() {
        return fwbh;
    }

    public void setFwbh(String fwbh) {
        this.fwbh = fwbh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getCqzlx() {
        return cqzlx;
    }

    public void setCqzlx(String cqzlx) {
        this.cqzlx = cqzlx;
    }

    public String getCqzbh() {
        return cqzbh;
    }

    public void setCqzbh(String cqzbh) {
        this.cqzbh = cqzbh;
    }

    public String getHyzt() {
        return hyzt;
    }

    public void setHyzt(String hyzt) {
        this.hyzt = hyzt;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
     * this entity.
     */
    public Date getHysj() {
        return hysj;
    }

    /**
     * Keeps the passed reference, so later changes the caller makes to that Date show up here.
     */
    public void setHysj(Date hysj) {
        this.hysj = hysj;
    }

    public String getSfcf() {
        return sfcf;
    }

    public void setSfcf(String sfcf) {
        this.sfcf = sfcf;
    }

    public String getSfyy() {
        return sfyy;
    }

    public void setSfyy(String sfyy) {
        this.sfyy = sfyy;
    }

    public String getSfdy() {
        return sfdy;
    }

    public void setSfdy(String sfdy) {
        this.sfdy = sfdy;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    /**
     * May return null, since the field is a boxed Double that no setter call has filled.
     */
    public Double getScjzmj() {
        return scjzmj;
    }

    public void setScjzmj(Double scjzmj) {
        this.scjzmj = scjzmj;
    }

    public Double getScftmj() {
        return scftmj;
    }

    public void setScftmj(Double scftmj) {
        this.scftmj = scftmj;
    }

    public Double getSctnmj() {
        return sctnmj;
    }

    public void setSctnmj(Double sctnmj) {
        this.sctnmj = sctnmj;
    }

    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public String getJzjg() {
        return jzjg;
    }

    public void setJzjg(String jzjg) {
        this.jzjg = jzjg;
    }

    /**
     * Like hysj, szsj hands out and keeps the same Date reference. QctbJkcxSzxx stores its szsj as
     * a String, so copying between the two needs a conversion.
     */
    public Date getSzsj() {
        return szsj;
    }

    public void setSzsj(Date szsj) {
        this.szsj = szsj;
    }


}
