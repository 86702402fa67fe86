/*
 * Declares a JPA entity mapped to table ba_ljz_ls that is also a JAXB root element named baLjzLs.
 * It has the same field names, types, @Nullable marks and XML bindings as BaLjz. The two classes
 * differ only in project annotations: qxdm carries no @qxdm and bdcdyh no @bdcdyh, so code looking
 * for those annotations will not find them here. Fields without @XmlAttribute (sjgxsj, ywh,
 * bdcdyh, bwmc) are marshalled as child elements.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.ywh;

import com.sun.istack.internal.Nullable;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both frameworks create instances through the implicit no-argument constructor and then write the
 * fields reflectively, bypassing the setters. Any logic added to a setter would therefore not run
 * when a row is loaded or XML is unmarshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_ljz_ls")
public class BaLjzLs implements Serializable{


    @XmlAttribute
    private  String ljzh;

    @XmlAttribute
    private String zrzh;
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    @Nullable
    private String mph;
    /**
     * This field and the next five are wrappers, so an absent value is null in both the column and
     * the XML, where null attributes are left out, rather than 0.
     */
    @XmlAttribute
    @Nullable
    private Float ycjzmj;
    @XmlAttribute
    @Nullable
    private Float ycdxmj;
    @XmlAttribute
    @Nullable
    private Float ycqtmj;
    @XmlAttribute
    @Nullable
    private Float scjzmj;
    @XmlAttribute
    @Nullable
    private Float scdxmj;
    @XmlAttribute
    @Nullable
    private Float scqtmj;
    @XmlAttribute
    @Nullable
    private Date jgrq;
    @XmlAttribute
    @Nullable
    private String fwjg1;
    @XmlAttribute
    @Nullable
    private String fwjg2;
    @XmlAttribute
    @Nullable
    private String fwjg3;
    @XmlAttribute
    @Nullable
    private String jzwzt;
    @XmlAttribute
    @Nullable
    private String fwyt1;
    @XmlAttribute
    @Nullable
    private String fwyt2;
    @XmlAttribute
    @Nullable
    private String fwyt3;
    @XmlAttribute
    @Nullable
    private String zcs;
    @XmlAttribute
    @Nullable
    private String dscs;
    @XmlAttribute
    @Nullable
    private String dxcs;
    @XmlAttribute
    @Nullable
    private String bz;
    @XmlAttribute
    private String qxdm;

    @XmlAttribute
    @Id
    @id
    private String id;

    @XmlAttribute
    private String zrzbh;


    @Nullable
    private Date sjgxsj;

    @ywh
    private String ywh;
    private String bdcdyh;
    @bwmc
    private String bwmc;

    public String getZrzbsm() {
        return zrzbsm;
    }

    public void setZrzbsm(String zrzbsm) {
        this.zrzbsm = zrzbsm;
    }

    @XmlAttribute
    private String zrzbsm;

    @XmlAttribute
    private String ytmc;
    @XmlAttribute
    private String pzyt;
    @XmlAttribute
    private String sjyt;

    public String getYtmc() {
        return ytmc;
    }

    public void setYtmc(String ytmc) {
        this.ytmc = ytmc;
    }

    public String getPzyt() {
        return pzyt;
    }

    public void setPzyt(String pzyt) {
        this.pzyt = pzyt;
    }

    public String getSjyt() {
        return sjyt;
    }

    public void setSjyt(String sjyt) {
        this.sjyt = sjyt;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    public Date getSjgxsj() {
        return sjgxsj;
    }

    /**
     * Nothing in this class sets sjgxsj, so it remains null until a caller supplies a value.
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLjzh() {
        return ljzh;
    }

    public String getZrzh() {
        return zrzh;
    }

    public String getYsdm() {
        return ysdm;
    }

    public String getMph() {
        return mph;
    }

    /**
     * Returns null when never set. Unboxing the result into a float throws NullPointerException.
     */
    public Float getYcjzmj() {
        return ycjzmj;
    }

    public Float getYcdxmj() {
        return ycdxmj;
    }

    public Float getYcqtmj() {
        return ycqtmj;
    }

    public Float getScjzmj() {
        return scjzmj;
    }

    public Float getScdxmj() {
        return scdxmj;
    }

    public Float getScqtmj() {
        return scqtmj;
    }

    public String getFwjg1() {
        return fwjg1;
    }

    public String getFwjg2() {
        return fwjg2;
    }

    public String getFwjg3() {
        return fwjg3;
    }

    public String getJzwzt() {
        return jzwzt;
    }

    public String getFwyt1() {
        return fwyt1;
    }

    public String getFwyt2() {
        return fwyt2;
    }

    public String getFwyt3() {
        return fwyt3;
    }

    public String getZcs() {
        return zcs;
    }

    public String getDscs() {
        return dscs;
    }

    public String getDxcs() {
        return dxcs;
    }

    public String getBz() {
        return bz;
    }

    public void setLjzh(String ljzh) {
        this.ljzh = ljzh;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public void setMph(String mph) {
        this.mph = mph;
    }

    public void setYcjzmj(Float ycjzmj) {
        this.ycjzmj = ycjzmj;
    }

    public void setYcdxmj(Float ycdxmj) {
        this.ycdxmj = ycdxmj;
    }

    public void setYcqtmj(Float ycqtmj) {
        this.ycqtmj = ycqtmj;
    }

    public void setScjzmj(Float scjzmj) {
        this.scjzmj = scjzmj;
    }

    public void setScdxmj(Float scdxmj) {
        this.scdxmj = scdxmj;
    }

    public void setScqtmj(Float scqtmj) {
        this.scqtmj = scqtmj;
    }

    public void setFwjg1(String fwjg1) {
        this.fwjg1 = fwjg1;
    }

    public void setFwjg2(String fwjg2) {
        this.fwjg2 = fwjg2;
    }

    public void setFwjg3(String fwjg3) {
        this.fwjg3 = fwjg3;
    }

    public void setJzwzt(String jzwzt) {
        this.jzwzt = jzwzt;
    }

    public void setFwyt1(String fwyt1) {
        this.fwyt1 = fwyt1;
    }

    public void setFwyt2(String fwyt2) {
        this.fwyt2 = fwyt2;
    }

    public void setFwyt3(String fwyt3) {
        this.fwyt3 = fwyt3;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    public void setDscs(String dscs) {
        this.dscs = dscs;
    }

    public void setDxcs(String dxcs) {
        this.dxcs = dxcs;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getZrzbh() {
        return zrzbh;
    }

    public void setZrzbh(String zrzbh) {
        this.zrzbh = zrzbh;
    }

    public Date getJgrq() {
        return jgrq;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later mutation of that object shows
     * through this entity.
     */
    public void setJgrq(Date jgrq) {
        this.jgrq = jgrq;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }
}
