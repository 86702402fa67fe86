/*
 * Same fields, types and bindings as BaZdk103, but JPA maps this class to table ba_zdk103_ls and
 * JAXB binds it to root element baZdk103Ls. The coordinate and sequence values are kept as plain
 * Strings with no conversion or validation. The accessors only get and set fields, so the two
 * classes can be copied member by member.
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

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_zdk103_ls")
public class BaZdk103Ls implements Serializable {
    /**
     * This is the primary key for ba_zdk103_ls. No generator is declared, so a value must be
     * assigned before the row is stored.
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
    /**
     * stbj may be null, and a null attribute does not appear in the XML.
     */
    @XmlAttribute
    @Nullable
    private String stbj;
    /**
     * sjgxsj is not an attribute, so JAXB emits it as a child element.
     */
    @Nullable
    private Date sjgxsj;/*数据更新时间*/
    @bwmc
    private String bwmc;
    @XmlAttribute
    private String zzb;
    @XmlAttribute
    private String kjlx;
    /**
     * qxdm has no annotations, yet it is still persisted as a column and written by JAXB as an
     * element.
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

    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    /**
     * getId returns the key exactly as it was set. Nothing here trims it or checks it for null.
     */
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

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    /**
     * The value is handed back as text. Parsing "12.5" into a number is left to the caller.
     */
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
