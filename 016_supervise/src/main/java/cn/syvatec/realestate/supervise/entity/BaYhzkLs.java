/*
 * Holds one row of the ba_yhzk_ls table with the same fields, types and JAXB and JPA mapping as
 * BaYhzk, so a record can be copied between the two tables by pairing each getter with the
 * matching setter. Its accessors are plain pass-throughs with no checks, and all values except
 * sjgxsj are kept as text.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_yhzk_ls")
public class BaYhzkLs implements Serializable {
    @XmlAttribute
    private String zhdm;
    @XmlAttribute
    private String yhfs;
    @XmlAttribute
    private String yhmj;
    @XmlAttribute
    private String jtyt;
    @XmlAttribute
    private String syjes;
    @XmlAttribute
    private String qxdm;
    /**
     * The String id is the primary key and nothing here generates it, so it must be set before the
     * entity is persisted; two rows with the same id collide in ba_yhzk_ls.
     */
    @XmlAttribute
    @id
    @Id
    private String id;
    /**
     * Nullable here only marks the field; a null sjgxsj is stored as is and omitted from the XML
     * output.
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
