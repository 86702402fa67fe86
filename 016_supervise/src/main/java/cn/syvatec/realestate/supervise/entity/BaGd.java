/*
 * Maps the ba_gd table to a bean that JPA persists and JAXB marshals as a baGd root element, with
 * getters and setters as its only methods. Most fields become XML attributes, while sjgxsj and
 * bwmc, which have no @XmlAttribute, become child elements. The counts wjjs and zys are
 * primitives, so they default to 0 and are always present in the output. Every String or Date
 * field stays null until set, and a null one is then left out of the XML.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;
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
 * 归档信息
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_gd")
public class BaGd implements Serializable {
    /**
     * No generator is declared, so id has to be assigned by the caller before persist.
     */
    @Id
    @XmlAttribute
    @id                             //主键
    private String id;
    @XmlAttribute
    @ywh                            //业务号
    private String ywh  ;
    @XmlAttribute
    private String ysdm ;           //元数据代码（登记）
    @XmlAttribute
    private String djdl  ;          //登记大类
    @XmlAttribute
    private String djxl  ;          //登记小类
    @XmlAttribute
    @Nullable
    private String zl  ;          //房屋坐落
    @XmlAttribute
    private String qzhm  ;        //权证号码
    /**
     * wjjs and zys are ints, so an unset count reads 0. For example, a new BaGd with only
     * setWjjs(3) marshals as wjjs="3" zys="0".
     */
    @XmlAttribute
    private int wjjs;             //文件件数
    @XmlAttribute
    @Nullable
    private int zys;              //总页数
    @XmlAttribute
    @Nullable
    private String gdry;          //归档人员
    @XmlAttribute
    private Date gdsj;            //归档时间
    @XmlAttribute
    @Nullable
    private String bz;            //备注
    @XmlAttribute
    @qxdm
    @Nullable                           //区县代码
    private String qxdm;
    @Nullable
    private Date sjgxsj;                    //数据更新时间
    @bwmc
    private String bwmc;
    @XmlAttribute
    private String dah;                   //元数据档案号
    /**
     * dacfjbm is a plain String. Nothing in this class builds or checks its layered form, so its
     * format depends entirely on whoever sets it.
     */
    @XmlAttribute
    private String dacfjbm;//档层分级编码 三层分级加顺序号


    public String getDah() {
        return dah;
    }

    public void setDah(String dah) {
        this.dah = dah;
    }

    public String getDacfjbm() {
        return dacfjbm;
    }

    public void setDacfjbm(String dacfjbm) {
        this.dacfjbm = dacfjbm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
    public String getYwh() {
        return ywh;
    }

    public String getYsdm() {
        return ysdm;
    }

    public String getDjdl() {
        return djdl;
    }

    public String getDjxl() {
        return djxl;
    }

    public String getZl() {
        return zl;
    }

    public String getQzhm() {
        return qzhm;
    }

    public int getWjjs() {
        return wjjs;
    }

    public int getZys() {
        return zys;
    }

    public String getGdry() {
        return gdry;
    }

    public Date getGdsj() {
        return gdsj;
    }

    public String getBz() {
        return bz;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public void setDjdl(String djdl) {
        this.djdl = djdl;
    }

    public void setDjxl(String djxl) {
        this.djxl = djxl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public void setQzhm(String qzhm) {
        this.qzhm = qzhm;
    }

    public void setWjjs(int wjjs) {
        this.wjjs = wjjs;
    }

    public void setZys(int zys) {
        this.zys = zys;
    }

    public void setGdry(String gdry) {
        this.gdry = gdry;
    }

    public void setGdsj(Date gdsj) {
        this.gdsj = gdsj;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }
}
