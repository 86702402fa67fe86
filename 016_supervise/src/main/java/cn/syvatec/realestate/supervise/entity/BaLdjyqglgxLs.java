/*
 * Carries the same eight String fields as BaLdjyqglgx, in the same order and with the same JAXB
 * attribute binding, but JPA maps it to table ba_ldjyqglgx_ls and it marshals under its own root
 * element, baLdjyqglgxLs. The two classes share no supertype, so a field added to one exists in
 * the other only if it is added there as well. JAXB binds the private fields directly, so the
 * accessor methods serve only Java callers.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.id;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * ba_ldjyqglgx_ls
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_ldjyqglgx_ls")
public class BaLdjyqglgxLs implements Serializable{

    /**
     * Key of the _ls table, with no generation strategy declared, so its value is whatever the
     * caller sets. Because the tables are separate, the same string may also be the key of a
     * ba_ldjyqglgx row.
     */
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    private String ldjyqywh;
    @XmlAttribute
    private String ldjyqdyh;
    @XmlAttribute
    private String ldjyqzh;
    @XmlAttribute
    private String ldcbjysyqdyh;
    @XmlAttribute
    private String ldcbjysyqywh;
    @XmlAttribute
    private String ldcbjysyqzh;
    @XmlAttribute
    private String bz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLdjyqywh() {
        return ldjyqywh;
    }

    public void setLdjyqywh(String ldjyqywh) {
        this.ldjyqywh = ldjyqywh;
    }

    public String getLdjyqdyh() {
        return ldjyqdyh;
    }

    public void setLdjyqdyh(String ldjyqdyh) {
        this.ldjyqdyh = ldjyqdyh;
    }

    public String getLdjyqzh() {
        return ldjyqzh;
    }

    public void setLdjyqzh(String ldjyqzh) {
        this.ldjyqzh = ldjyqzh;
    }

    public String getLdcbjysyqdyh() {
        return ldcbjysyqdyh;
    }

    public void setLdcbjysyqdyh(String ldcbjysyqdyh) {
        this.ldcbjysyqdyh = ldcbjysyqdyh;
    }

    public String getLdcbjysyqywh() {
        return ldcbjysyqywh;
    }

    public void setLdcbjysyqywh(String ldcbjysyqywh) {
        this.ldcbjysyqywh = ldcbjysyqywh;
    }

    public String getLdcbjysyqzh() {
        return ldcbjysyqzh;
    }

    public void setLdcbjysyqzh(String ldcbjysyqzh) {
        this.ldcbjysyqzh = ldcbjysyqzh;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
