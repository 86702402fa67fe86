/*
 * Maps one row of table ba_tdcbjyqfj for JPA and, through field-level JAXB binding, to a root
 * element baTdcbjyqfj whose attributes are its seven String fields. Every value is kept as text,
 * so nothing here parses, range-checks or rounds it. A value given as "12.50" is stored and
 * marshalled exactly so and stays distinct from "12.5". The getters and setters pass references
 * through unchanged.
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
 * ba_tdcbjyqfj
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_tdcbjyqfj")
public class BaTdcbjyqfj implements Serializable{

    /**
     * Primary key. Like every field it is emitted as an XML attribute, so a null key is omitted
     * from the element rather than written as an empty attribute.
     */
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    private String htdm;
    @XmlAttribute
    private String ycbhtmj;
    @XmlAttribute
    private String cbdqqhtzmj;
    @XmlAttribute
    private String cbdqqdkzs;
    @XmlAttribute
    private String cbdbdcdydm;
    @XmlAttribute
    private String zyjzcbdknr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHtdm() {
        return htdm;
    }

    public void setHtdm(String htdm) {
        this.htdm = htdm;
    }

    public String getYcbhtmj() {
        return ycbhtmj;
    }

    public void setYcbhtmj(String ycbhtmj) {
        this.ycbhtmj = ycbhtmj;
    }

    public String getCbdqqhtzmj() {
        return cbdqqhtzmj;
    }

    public void setCbdqqhtzmj(String cbdqqhtzmj) {
        this.cbdqqhtzmj = cbdqqhtzmj;
    }

    public String getCbdqqdkzs() {
        return cbdqqdkzs;
    }

    public void setCbdqqdkzs(String cbdqqdkzs) {
        this.cbdqqdkzs = cbdqqdkzs;
    }

    public String getCbdbdcdydm() {
        return cbdbdcdydm;
    }

    public void setCbdbdcdydm(String cbdbdcdydm) {
        this.cbdbdcdydm = cbdbdcdydm;
    }

    public String getZyjzcbdknr() {
        return zyjzcbdknr;
    }

    public void setZyjzcbdknr(String zyjzcbdknr) {
        this.zyjzcbdknr = zyjzcbdknr;
    }
}
