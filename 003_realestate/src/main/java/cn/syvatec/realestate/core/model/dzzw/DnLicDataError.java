/*
 * Maps one row of the dn_lic_data_error table through JPA. Each row holds a certificate record
 * together with a text error remark and push metadata. For the certificate fields shared with
 * UpLicData, the mapped column names are the same. This entity drops the related-item and
 * validity-date columns and adds ErrorRemark and Cd_time. Every field is private and reached only
 * through a plain getter and setter pair, with no validation or conversion, so whatever a caller
 * sets is exactly what gets written.
 */
package cn.syvatec.realestate.core.model.dzzw;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Description:
 * 非许可电子证照数据上传中零时表数据保存-错误的数据进行记录
 */
@Entity
@Table(name = "dn_lic_data_error")
public class DnLicDataError {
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
     * 错误提示
     */
    @Column(name = "ErrorRemark")
    private String errorRemark;
    /**
     * 推送类型：TBLX
     */
    @Column(name = "Cd_operation")
    private String tblx;

    /**
     * 推送时间：CD_TIME
     */
    @Column(name = "Cd_time")
    private Date cdTime;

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
     * Stays null on a new instance until it is persisted, because the IDENTITY strategy has the
     * database generate the key on insert.
     */
    public Long getId() {
        return id;
    }

    /**
     * New records normally leave this unset so that the database can supply the key.
     */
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

    /**
     * The issue date is kept as a String in the IssueDate column, so no date parsing or formatting
     * happens here. cdTime is the only Date field in this entity.
     */
    public String getZzbfrq() {
        return zzbfrq;
    }

    public void setZzbfrq(String zzbfrq) {
        this.zzbfrq = zzbfrq;
    }

    /**
     * The field name tblx is mapped to the Cd_operation column. JPQL queries must use tblx, while
     * native SQL must use Cd_operation.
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
     * The field sjlydm is mapped to the DataSource column, so JPQL and native SQL refer to it by
     * different names.
     */
    public String getSjlydm() {
        return sjlydm;
    }

    public void setSjlydm(String sjlydm) {
        this.sjlydm = sjlydm;
    }

    /**
     * The entity never fills this field itself, so it stays null unless a caller sets an error
     * text before saving.
     */
    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    public Date getCdTime() {
        return cdTime;
    }

    /**
     * Stores the Date reference as given without copying it. Later changes to the same Date object
     * therefore also change this field before it is saved.
     */
    public void setCdTime(Date cdTime) {
        this.cdTime = cdTime;
    }
}
