/*
 * Holds the same fields and annotations as BaDb but maps to table ba_db_ls, and its XML root
 * element is named baDbLs by default. Under FIELD access, JAXB binds the fields directly, not the
 * accessors: attribute fields become XML attributes, and sjgxsj and bwmc become child elements.
 * Reflect markers tag the key, ywh, qxdm and bwmc, and nothing in the class reads them.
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
 * D实体
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_db_ls")
public class BaDbLs implements Serializable {
    /**
     * Key for JPA and the reflect id marker; since no generator is declared, the caller sets it.
     */
    @XmlAttribute
    @Id
    @id
    private String id;
    /**
     * ywh is written as an attribute and also tagged with the reflect ywh marker.
     */
    @XmlAttribute
    @ywh
    private String ywh;//业务号
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    private String dbryxm;//登簿人姓名
    /**
     * JAXB renders this Date attribute in xs:dateTime form, so the text in the XML differs from
     * Date.toString.
     */
    @XmlAttribute
    private Date dbsj;//登簿时间
    @XmlAttribute
    private String dbyj;//登簿意见
    @XmlAttribute
    private String czjg;
    @XmlAttribute
    @Nullable
    private String bz;//备注
    /**
     * qxdm keeps its reflect marker here, as in BaDb.
     */
    @XmlAttribute
    @qxdm
    @Nullable
    private String qxdm;
    @Nullable
    private Date sjgxsj;//时间戳
    /**
     * bwmc is also bound as a child element, alongside its reflect marker.
     */
    @bwmc
    private String bwmc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYsdm() {
        return ysdm;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public String getDbryxm() {
        return dbryxm;
    }

    public void setDbryxm(String dbryxm) {
        this.dbryxm = dbryxm;
    }

    public Date getDbsj() {
        return dbsj;
    }

    public void setDbsj(Date dbsj) {
        this.dbsj = dbsj;
    }

    public String getDbyj() {
        return dbyj;
    }

    public void setDbyj(String dbyj) {
        this.dbyj = dbyj;
    }

    public String getCzjg() {
        return czjg;
    }

    public void setCzjg(String czjg) {
        this.czjg = czjg;
    }

    public String getBz() {
        return bz;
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

    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    public String getBwmc() {
        return bwmc;
    }

    /**
     * Setters replace the field as given, so null and empty values are stored and serialized
     * without any checks.
     */
    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

}
