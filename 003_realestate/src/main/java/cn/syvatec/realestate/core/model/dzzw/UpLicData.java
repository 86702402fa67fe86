/*
 * Maps one row of the up_lic_data table through JPA, holding certificate data together with push
 * type, batch number and data source code. All date values, including the issue and validity
 * dates, are kept as Strings, unlike ExIndex where the same dates are Date fields, so no parsing
 * or formatting happens here. For the shared fields, its column names match those of
 * DnLicDataError. This entity adds the related-item and validity-date columns and has no error
 * remark or push time. The class holds no logic beyond getters and setters.
 */
package cn.syvatec.realestate.core.model.dzzw;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Table and column names are fixed by the annotations. Renaming the class or a field therefore
 * leaves the database mapping unchanged, but it changes the names that JPQL queries must use.
 */
@Entity
@Table(name = "up_lic_data")
public class UpLicData {
    /**
     * 主键id
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Long id;
    /**
     * 证照标识：ZZBS
     */
    @Column(name = "CertificateSourceId")
    private String zzbs;
    /**
     * 证照名称：ZZMC
     */
    @Column(name = "CertificateName")
    private String zzmc;
    /**
     * 证照类型名称：ZZLXMC
     */
    @Column(name = "CertificateType")
    private String zzlxmc;
    /**
     * 证照类型代码：ZZLXDM
     */
    @Column(name = "CertificateTypeCode")
    private String zzlxdm;
    /**
     * 关联事项名称：GLSXMC
     */
    @Column(name = "RelatedItemName")
    private String glsxmc;
    /**
     * 关联事项代码：GLSXDM
     */
    @Column(name = "RelatedItemCode")
    private String glsxdm;
    /**
     * 证照颁发机构：ZZBFJG
     */
    @Column(name = "IssueDept")
    private String zzbfjg;
    /**
     * 证照颁发机构代码：ZZBFJGDM
     */
    @Column(name = "IssueDeptCode")
    private String zzbfjgdm;
    /**
     * 证照所属县（区）市代码：ZZSSXQBM
     */
    @Column(name = "CertificateAreaCode")
    private String zzssxdbm;
    /**
     * 持照主体名称（权利主体名称）：CZZT
     */
    @Column(name = "CertificateHolder")
    private String czzt;
    /**
     * 持照主体单位代码（权利主体代码）：CZZTDM
     */
    @Column(name = "CertificateHolderCode")
    private String czztdm;
    /**
     * 持照主体单位代码类型（权利主体代码类型代码）：CZZTDMLX
     */
    @Column(name = "CertificateHolderType")
    private String czztdmlx;
    /**
     * 证照编号：ZZBH
     */
    @Column(name = "CertificateNumber")
    private String zzbh;

    /**
     * 证照颁发日期：ZZBFRQ
     */
    @Column(name = "IssueDate")
    private String zzbfrq;

    /**
     * 证照有效期起始日期：ZZYXQQSRQ
     */
    @Column(name = "CertificateEffectiveDate")
    private String zzyxqqsrq;

    /**
     * 证照有效期截止日期：ZZYXQJZRQ
     */
    @Column(name = "CertificateExpiringDate")
    private String zzyxqjzrq;
    /**
     * 推送类型：TBLX
     */
    @Column(name = "Cd_operation")
    private String tblx;

    /**
     * 批次号：CD_BATCH
     */
    @Column(name = "Cd_batch")
    private String cdBatch;

    /**
     * 数据来源代码
     */
    @Column(name = "DataSource")
    private String sjlydm;

    /**
     * Null on a new instance until it is persisted, because the IDENTITY strategy lets the
     * database generate the key on insert.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZzbs() {
        return zzbs;
    }

    public void setZzbs(String zzbs) {
        this.zzbs = zzbs;
    }

    public String getZzmc() {
        return zzmc;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    public String getZzlxmc() {
        return zzlxmc;
    }

    public void setZzlxmc(String zzlxmc) {
        this.zzlxmc = zzlxmc;
    }

    public String getZzlxdm() {
        return zzlxdm;
    }

    public void setZzlxdm(String zzlxdm) {
        this.zzlxdm = zzlxdm;
    }

    /**
     * This entity has the related item name and code columns, along with the two validity dates,
     * and DnLicDataError does not.
     */
    public String getGlsxmc() {
        return glsxmc;
    }

    public void setGlsxmc(String glsxmc) {
        this.glsxmc = glsxmc;
    }

    public String getGlsxdm() {
        return glsxdm;
    }

    public void setGlsxdm(String glsxdm) {
        this.glsxdm = glsxdm;
    }

    public String getZzbfjg() {
        return zzbfjg;
    }

    public void setZzbfjg(String zzbfjg) {
        this.zzbfjg = zzbfjg;
    }

    public String getZzbfjgdm() {
        return zzbfjgdm;
    }

    public void setZzbfjgdm(String zzbfjgdm) {
        this.zzbfjgdm = zzbfjgdm;
    }

    public String getZzssxdbm() {
        return zzssxdbm;
    }

    public void setZzssxdbm(String zzssxdbm) {
        this.zzssxdbm = zzssxdbm;
    }

    public String getCzzt() {
        return czzt;
    }

    public void setCzzt(String czzt) {
        this.czzt = czzt;
    }

    public String getCzztdm() {
        return czztdm;
    }

    public void setCzztdm(String czztdm) {
        this.czztdm = czztdm;
    }

    public String getCzztdmlx() {
        return czztdmlx;
    }

    public void setCzztdmlx(String czztdmlx) {
        this.czztdmlx = czztdmlx;
    }

    public String getZzbh() {
        return zzbh;
    }

    public void setZzbh(String zzbh) {
        this.zzbh = zzbh;
    }

    public String getZzbfrq() {
        return zzbfrq;
    }

    public void setZzbfrq(String zzbfrq) {
        this.zzbfrq = zzbfrq;
    }

    /**
     * The validity start date is plain text; nothing here checks its format or that it comes
     * before zzyxqjzrq.
     */
    public String getZzyxqqsrq() {
        return zzyxqqsrq;
    }

    public void setZzyxqqsrq(String zzyxqqsrq) {
        this.zzyxqqsrq = zzyxqqsrq;
    }

    public String getZzyxqjzrq() {
        return zzyxqjzrq;
    }

    public void setZzyxqjzrq(String zzyxqjzrq) {
        this.zzyxqjzrq = zzyxqjzrq;
    }

    /**
     * The push type is stored in the Cd_operation column. JPQL refers to it as tblx, while native
     * SQL uses the column name.
     */
    public String getTblx() {
        return tblx;
    }

    public void setTblx(String tblx) {
        this.tblx = tblx;
    }

    public String getCdBatch() {
        return cdBatch;
    }

    public void setCdBatch(String cdBatch) {
        this.cdBatch = cdBatch;
    }

    /**
     * Stored in the DataSource column. With no push time in this entity, the push type, batch
     * number and this code are the only push metadata it carries.
     */
    public String getSjlydm() {
        return sjlydm;
    }

    public void setSjlydm(String sjlydm) {
        this.sjlydm = sjlydm;
    }
}
