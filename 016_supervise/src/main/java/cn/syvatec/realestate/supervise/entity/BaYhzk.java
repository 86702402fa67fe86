/*
 * Holds one row of the ba_yhzk table as a mutable bean that is both a JPA entity and a JAXB root
 * element, so one object can be loaded from the database and written out as XML. Every field is a
 * String except the nullable Date sjgxsj, and each accessor is a plain pass-through with no
 * checks, so values such as yhmj and syjes are kept as text and any numeric parsing falls to
 * callers.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_yhzk")
public class BaYhzk implements Serializable {
    @XmlAttribute
    private String zhdm;
    @XmlAttribute
    private String yhfs;//YHFS:String	用海方式
    @XmlAttribute
    private String yhmj;//YHMJ:String	用海面积
    @XmlAttribute
    private String jtyt;//JTYT:String	具体用途
    @XmlAttribute
    private String syjes;//SYJES:String	使用金额数，海域使用权出让金额
    @XmlAttribute
    @qxdm
    private String qxdm;//QXDM:String	区县代码
    @XmlAttribute
    @id
    @Id
    private String id;
    /**
     * This Nullable is only a marker and enforces nothing, so a null sjgxsj is stored as is and
     * left out of the XML.
     */
    @Nullable
    private Date sjgxsj;

    @bwmc
    private String bwmc;
    @XmlAttribute
    private String bsm;
    @XmlAttribute
    private String mbs;//母宗
    @XmlAttribute
    private String jedw;//金额单位

    public String getBsm() {
        return bsm;
    }

    public void setBsm(String bsm) {
        this.bsm = bsm;
    }

    public String getMbs() {
        return mbs;
    }

    public void setMbs(String mbs) {
        this.mbs = mbs;
    }

    public String getJedw() {
        return jedw;
    }

    public void setJedw(String jedw) {
        this.jedw = jedw;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhdm() {
        return zhdm;
    }

    public void setZhdm(String zhdm) {
        this.zhdm = zhdm;
    }

    public String getYhfs() {
        return yhfs;
    }

    public void setYhfs(String yhfs) {
        this.yhfs = yhfs;
    }

    public String getYhmj() {
        return yhmj;
    }

    public void setYhmj(String yhmj) {
        this.yhmj = yhmj;
    }

    public String getJtyt() {
        return jtyt;
    }

    public void setJtyt(String jtyt) {
        this.jtyt = jtyt;
    }

    public String getSyjes() {
        return syjes;
    }

    public void setSyjes(String syjes) {
        this.syjes = syjes;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }
}
