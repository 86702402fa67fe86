/*
 * Holds the same twelve fields, types and XML binding as BaZdbhqk, but JPA maps it to table
 * ba_zdbhqk_ls and JAXB binds it to root element baZdbhqkLs. Here qxdm and ssywh have only
 * @XmlAttribute, so the only core.reflect markers on this class are @id and @bwmc. Each accessor
 * just returns or assigns its field, which makes copying between the two classes a field-by-field
 * get and set.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;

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
 * @Description 宗地变化情况
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_zdbhqk_ls")
public class BaZdbhqkLs implements Serializable {
    /**
     * Attribute fields that are null are omitted from the XML output.
     */
    @XmlAttribute
    private String zddm;/*宗地代码*/
    @XmlAttribute
    private String bhyy;/*变化原因*/
    @XmlAttribute
    private String bhnr;/*变化内容*/
    @XmlAttribute
    private Date djsj;/*登记时间*/
    @XmlAttribute
    private String dbr;/*登簿人*/
    @XmlAttribute
    private String qxdm;/*区县代码*/
    @XmlAttribute
    @Nullable
    private String fj;/*附记*/
    /**
     * This is the primary key for table ba_zdbhqk_ls. No generator is declared, so it has to be
     * assigned before persisting.
     */
    @XmlAttribute
    @id
    @Id
    private String id;
    @Nullable
    private Date sjgxsj;/*数据更新时间*/
    @bwmc
    private String bwmc;
    @XmlAttribute
    private String bhqzddm;
    @XmlAttribute
    private String ssywh;

    public String getBhqzddm() {
        return bhqzddm;
    }

    public void setBhqzddm(String bhqzddm) {
        this.bhqzddm = bhqzddm;
    }

    public String getSsywh() {
        return ssywh;
    }

    public void setSsywh(String ssywh) {
        this.ssywh = ssywh;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * The same Date instance that is stored in the entity is returned, not a copy.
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

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public String getBhyy() {
        return bhyy;
    }

    public void setBhyy(String bhyy) {
        this.bhyy = bhyy;
    }

    public String getBhnr() {
        return bhnr;
    }

    public void setBhnr(String bhnr) {
        this.bhnr = bhnr;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getDbr() {
        return dbr;
    }

    public void setDbr(String dbr) {
        this.dbr = dbr;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }
}
