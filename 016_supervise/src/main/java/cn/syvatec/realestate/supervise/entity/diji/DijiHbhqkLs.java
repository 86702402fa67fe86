/*
 * Mirrors DijiHbhqk field for field, with the same eleven attributes and the same two Date values,
 * but is mapped to table DIJI_HBHQK_LS and marshals as root element dijiHbhqkLs. It likewise does
 * not implement Serializable. The two classes share no supertype or conversion method, so any
 * transfer of values between them has to go field by field.
 */
package cn.syvatec.realestate.supervise.entity.diji;

import cn.syvatec.realestate.supervise.core.reflect.id;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "DIJI_HBHQK_LS")
public class DijiHbhqkLs {
    /**
     * Primary key, declared without a generation strategy and not tied by any constraint here to
     * the keys of DIJI_HBHQK.
     */
    @XmlAttribute
    @Id
    @id
    private String id;//主键ID
    @XmlAttribute
    private String bdcdyh;//不动产单元号
    @XmlAttribute
    private String bhyy;
    @XmlAttribute
    private String bhnr;
    @XmlAttribute
    private Date bhsj;
    @XmlAttribute
    private Date djsj;//登记时间
    /**
     * bgqbdcdyh sits beside bdcdyh as a second, independent String. Nothing here requires the two
     * to differ or to share a format.
     */
    @XmlAttribute
    private String bgqbdcdyh;//变更前不动产单元号
    @XmlAttribute
    private String ywh;//业务号
    @XmlAttribute
    private String dbr;//登簿人
    @XmlAttribute
    private String ssywh;
    @XmlAttribute
    private String fj;//附件

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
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

    public Date getBhsj() {
        return bhsj;
    }

    public void setBhsj(Date bhsj) {
        this.bhsj = bhsj;
    }

    /**
     * Returns the live Date instance, so mutating it alters the stored djsj. setDjsj likewise
     * keeps the caller's object rather than a copy.
     */
    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getBgqbdcdyh() {
        return bgqbdcdyh;
    }

    public void setBgqbdcdyh(String bgqbdcdyh) {
        this.bgqbdcdyh = bgqbdcdyh;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getDbr() {
        return dbr;
    }

    public void setDbr(String dbr) {
        this.dbr = dbr;
    }

    public String getSsywh() {
        return ssywh;
    }

    public void setSsywh(String ssywh) {
        this.ssywh = ssywh;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }
}
