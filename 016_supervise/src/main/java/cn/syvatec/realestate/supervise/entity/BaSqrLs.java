/*
 * Mirrors BaSqr field for field, but is mapped to table ba_sqr_ls and marshals under the root
 * element baSqrLs. Its qxdm field lacks the @qxdm marker that BaSqr's has; every other field
 * carries the same JPA, JAXB and marker annotations. Because @Id is on a field and JAXB access is
 * FIELD, persistence and XML binding both bypass the accessors, which just read and write the
 * fields.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bdcdyh;
import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.encrypt;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.sqlx;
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
 * @description 不动产数据库专用实体类 申请人信息实体
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_sqr_ls")
public class BaSqrLs implements Serializable {
    //主键
    @XmlAttribute
    @Id
    @id
    private String id;
    //业务号
    @XmlAttribute
    @ywh
    private String ywh;
    //原始数据代码
    @XmlAttribute
    private String ysdm;
    //权利人名称
    @XmlAttribute
    @encrypt
    private String qlrmc;
    //权利人证件种类
    @XmlAttribute
    @Nullable
    private String qlrzjzl;
    //权利人证件号
    @encrypt
    @XmlAttribute
    @Nullable
    private String qlrzjh;
    //权利人通讯地址
    @XmlAttribute
    @Nullable
    private String qlrtxdz;
    //权利人邮编
    @XmlAttribute
    @Nullable
    private String qlryb;
    //权利人法人名称
    @XmlAttribute
    @Nullable
    private String qlrfrmc;
    //权利人法人电话
    @XmlAttribute
    @Nullable
    private String qlrfrdh;
    //权利人代理人名称
    @XmlAttribute
    @Nullable
    private String qlrdlrmc;
    //权利人代理人电话
    @XmlAttribute
    @Nullable
    private String qlrdlrdh;
    //权利人代理机构
    @XmlAttribute
    @Nullable
    private String qlrdljg;
    //义务人名称
    @XmlAttribute
    @encrypt
    @Nullable
    private String ywrmc;
    //义务人证件种类
    @XmlAttribute
    @Nullable
    private String ywrzjzl;
    //义务人证件号
    @XmlAttribute
    @encrypt
    @Nullable
    private String ywrzjh;
    //义务人通讯地址
    @XmlAttribute
    @Nullable
    private String ywrtxdz;
    //义务人邮编
    @XmlAttribute
    @Nullable
    private String ywryb;
    //义务人法人名称
    @XmlAttribute
    @Nullable
    private String ywrfrmc;
    //义务人法人电话
    @XmlAttribute
    @Nullable
    private String ywrfrdh;
    //义务人代理人名称
    @XmlAttribute
    @Nullable
    private String ywrdlrmc;
    //义务人代理人电话
    @XmlAttribute
    @Nullable
    private String ywrdlrdh;
    //义务人代理机构
    @XmlAttribute
    @Nullable
    private String ywrdljg;
    //备注
    @XmlAttribute
    @Nullable
    private String bz;

    //行政区划代码
    @XmlAttribute
    @Nullable
    private String qxdm;

    //更新时间
    @Nullable
    private Date sjgxsj;

    @bwmc
    private String bwmc;

    //申请时间
    @XmlAttribute
    private Date sqsj;

    //申请类型
    @sqlx
    private String sqlx;

    //不动产单元号
    @bdcdyh
    private String bdcdyh;

    /**
     * @return the bdcdyh
     */
    public String getBdcdyh() {
        // Returns the @bdcdyh-tagged unit number as held; no lookup or formatting happens here.
        return bdcdyh;
    }

    /**
     * @param bdcdyh the bdcdyh
     */
    public void setBdcdyh(String bdcdyh) {
        // Stores the argument as is. JPA and JAXB set this field directly and bypass this setter.
        this.bdcdyh = bdcdyh;
    }

    /**
     * @return the sqlx
     */
    public String getSqlx() {
        return sqlx;
    }

    /**
     * @param sqlx the sqlx
     */
    public void setSqlx(String sqlx) {
        // Any string, null included, is accepted for sqlx.
        this.sqlx = sqlx;
    }

    /**
     * @return the sqsj
     */
    public Date getSqsj() {
        // Returns the held Date itself, so changes made by the caller reach this entity.
        return sqsj;
    }

    /**
     * @param sqsj the sqsj
     */
    public void setSqsj(Date sqsj) {
        this.sqsj = sqsj;
    }

    /**
     * @return the bwmc
     */
    public String getBwmc() {
        return bwmc;
    }

    /**
     * @param bwmc the bwmc
     */
    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * @return the sjgxsj
     */
    public Date getSjgxsj() {
        // sjgxsj is nullable by its marker only and is written as an XML element, not an
        // attribute.
        return sjgxsj;
    }

    /**
     * @param sjgxsj the sjgxsj
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    //Getter And Setter
    public String getYwh() {
        // ywh is tagged @ywh, but no check in this class makes it non-null.
        return ywh;
    }

    public String getYsdm() {
        return ysdm;
    }


    public String getQlrmc() {
        return qlrmc;
    }

    public String getQlrzjzl() {
        return qlrzjzl;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public String getQlrtxdz() {
        return qlrtxdz;
    }

    public String getQlryb() {
        return qlryb;
    }

    public String getQlrfrmc() {
        return qlrfrmc;
    }

    public String getQlrfrdh() {
        return qlrfrdh;
    }

    public String getQlrdlrmc() {
        return qlrdlrmc;
    }

    public String getQlrdlrdh() {
        return qlrdlrdh;
    }

    public String getQlrdljg() {
        return qlrdljg;
    }

    public String getYwrmc() {
        return ywrmc;
    }

    public String getYwrzjzl() {
        return ywrzjzl;
    }

    public String getYwrzjh() {
        return ywrzjh;
    }

    public String getYwrtxdz() {
        return ywrtxdz;
    }

    public String getYwryb() {
        return ywryb;
    }

    public String getYwrfrmc() {
        return ywrfrmc;
    }

    public String getYwrfrdh() {
        return ywrfrdh;
    }

    public String getYwrdlrmc() {
        return ywrdlrmc;
    }

    public String getYwrdlrdh() {
        return ywrdlrdh;
    }

    public String getYwrdljg() {
        return ywrdljg;
    }

    public String getBz() {
        return bz;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public void setQlrzjzl(String qlrzjzl) {
        this.qlrzjzl = qlrzjzl;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public void setQlrtxdz(String qlrtxdz) {
        this.qlrtxdz = qlrtxdz;
    }

    public void setQlryb(String qlryb) {
        this.qlryb = qlryb;
    }

    public void setQlrfrmc(String qlrfrmc) {
        this.qlrfrmc = qlrfrmc;
    }

    public void setQlrfrdh(String qlrfrdh) {
        this.qlrfrdh = qlrfrdh;
    }

    public void setQlrdlrmc(String qlrdlrmc) {
        this.qlrdlrmc = qlrdlrmc;
    }

    public void setQlrdlrdh(String qlrdlrdh) {
        this.qlrdlrdh = qlrdlrdh;
    }

    public void setQlrdljg(String qlrdljg) {
        this.qlrdljg = qlrdljg;
    }

    public void setYwrmc(String ywrmc) {
        this.ywrmc = ywrmc;
    }

    public void setYwrzjzl(String ywrzjzl) {
        this.ywrzjzl = ywrzjzl;
    }

    public void setYwrzjh(String ywrzjh) {
        this.ywrzjh = ywrzjh;
    }

    public void setYwrtxdz(String ywrtxdz) {
        this.ywrtxdz = ywrtxdz;
    }

    public void setYwryb(String ywryb) {
        this.ywryb = ywryb;
    }

    public void setYwrfrmc(String ywrfrmc) {
        this.ywrfrmc = ywrfrmc;
    }

    public void setYwrfrdh(String ywrfrdh) {
        this.ywrfrdh = ywrfrdh;
    }

    public void setYwrdlrmc(String ywrdlrmc) {
        this.ywrdlrmc = ywrdlrmc;
    }

    public void setYwrdlrdh(String ywrdlrdh) {
        this.ywrdlrdh = ywrdlrdh;
    }

    public void setYwrdljg(String ywrdljg) {
        this.ywrdljg = ywrdljg;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQxdm() {
        return qxdm;
    }

    /**
     * Stores the region code unchanged. Its column and XML attribute are both named qxdm.
     */
    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }
}
