/*
 * Holds one row of table ba_fdcqxm as a mutable bean that JPA persists and JAXB turns into XML and
 * back, with paired getters and setters and no other logic. @Id sits on a field, so JPA uses field
 * access, and XmlAccessType.FIELD makes JAXB bind the fields directly too; neither framework goes
 * through the accessors. Most fields become XML attributes named after the field. sjgxsj, bwmc and
 * ywh have no @XmlAttribute, so they are written as child elements instead. No setter checks or
 * converts its argument, so nulls and any string format are stored as given.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;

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
 * 房地产权项目（ba_fdcqxm）；历史行见 BaFdcqxmLs
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_fdcqxm")
public class BaFdcqxm implements Serializable {
    /**
     * Without a generated-value strategy, JPA expects id to be set before the row is persisted,
     * and a repeated id collides on the primary key.
     */
    @Id
    @XmlAttribute
    @id
    private String id;                              //主键  id
    @XmlAttribute
    private String bdcdyh;                          //不动产单元号 bdcdyh
    @XmlAttribute
    private String xmmc;                            //项目名称    xmmc
    @XmlAttribute
    private String zh;                              //幢号       zh
    /**
     * zcs, jzmj and jgsj are plain strings, so nothing here parses them as numbers or dates.
     * Whatever format the caller gives is stored as is.
     */
    @XmlAttribute
    @Nullable
    private String zcs;                             //总层数     zcs
    @XmlAttribute
    @Nullable
    private String ghyt;                            //规划用途   ghyt
    @XmlAttribute
    @Nullable
    private String fwjg;                            //房屋结构   fwjg
    @XmlAttribute
    @Nullable
    private String jzmj;                            //建筑面积   jzmj
    @XmlAttribute
    @Nullable
    private String jgsj;                            //竣工时间
    /**
     * zts is an Integer, so an unset value stays null (empty), apart from a real zero.
     */
    @XmlAttribute
    @Nullable
    private Integer zts;                            //总套数
    @Nullable
    private Date sjgxsj;                   //数据更新时间
    @qxdm
    @XmlAttribute
    private String qxdm;                            //区县代码
    @bwmc
    private String bwmc;
    @XmlAttribute
    private String ssywh;                           //所属业务号

    /**
     * ytmc, pzyt and sjyt are free text with no code table or check. Each becomes an attribute
     * named after its field and is left out of the XML when null.
     */
    @XmlAttribute
    private String ytmc;
    @XmlAttribute
    private String pzyt;
    @XmlAttribute
    private String sjyt;
    private String ywh;//业务号
    /**
     * Every accessor is a pass-through. JPA and JAXB both read the fields directly, so logic added
     * here would not change what is stored or marshalled.
     */
    public String getSsywh() {
        return ssywh;
    }

    public void setSsywh(String ssywh) {
        this.ssywh = ssywh;
    }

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
    /**
     * Returns the stored Date instance itself, so a caller that mutates it also changes this
     * entity's value.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getZh() {
        return zh;
    }

    public String getZcs() {
        return zcs;
    }

    public String getGhyt() {
        return ghyt;
    }

    public String getFwjg() {
        return fwjg;
    }

    public String getJzmj() {
        return jzmj;
    }

    public String getJgsj() {
        return jgsj;
    }

    public Integer getZts() {
        return zts;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public void setJgsj(String jgsj) {
        this.jgsj = jgsj;
    }

    public void setZts(Integer zts) {
        this.zts = zts;
    }


    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }
}
