/*
 * Plain data holder for one coordinate row of table ba_zdk103, bound by JAXB to root element
 * baZdk103. xh, xzb, yzb and zzb are all Strings, so this class does no numeric parsing or range
 * checking. A caller that sorts or computes with them must convert them first. Every accessor only
 * returns or assigns its field.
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
 * @Description 103宗地坐标表｛界址点｝
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_zdk103")
public class BaZdk103 implements Serializable {
    /**
     * This is the JPA primary key, and it is also sent as an XML attribute. With no generator, it
     * must be set by the caller before persisting.
     */
    @XmlAttribute
    @id
    @Id
    private String id;
    @XmlAttribute
    private String bdcdyh;
    @XmlAttribute
    private String zdx;
    @XmlAttribute
    private String xh;/*顺序号*/
    @XmlAttribute
    private String xzb;/*X坐标*/
    @XmlAttribute
    private String yzb;/*Y坐标*/
    @XmlAttribute
    @Nullable
    private String stbj;
    @Nullable
    private Date sjgxsj;/*数据更新时间*/
    @bwmc
    private String bwmc;
    @XmlAttribute
    private String zzb;
    @XmlAttribute
    private String kjlx;
    /**
     * qxdm has no annotation, but FIELD access still binds it, as a child element, and JPA maps it
     * as an ordinary column.
     */
    private String qxdm;

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getZzb() {
        return zzb;
    }

    public void setZzb(String zzb) {
        this.zzb = zzb;
    }

    public String getKjlx() {
        return kjlx;
    }

    public void setKjlx(String kjlx) {
        this.kjlx = kjlx;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * The stored Date reference is returned directly, so mutating it changes this row.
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

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZdx() {
        return zdx;
    }

    public void setZdx(String zdx) {
        this.zdx = zdx;
    }

    /**
     * xh is returned as text. With String.compareTo, "10" sorts before "2", so ordering by
     * sequence needs numeric parsing.
     */
    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getXzb() {
        return xzb;
    }

    public void setXzb(String xzb) {
        this.xzb = xzb;
    }

    public String getYzb() {
        return yzb;
    }

    public void setYzb(String yzb) {
        this.yzb = yzb;
    }

    public String getStbj() {
        return stbj;
    }

    public void setStbj(String stbj) {
        this.stbj = stbj;
    }
}
