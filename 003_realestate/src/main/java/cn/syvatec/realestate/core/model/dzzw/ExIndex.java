/*
 * Maps one row of an index table for pushed certificate data through JPA, and can render that row
 * as a single exchange string. The entity holds push metadata (operation, time, batch, data
 * source), callback fields, a signature hash and the certificate details. Unlike UpLicData, the
 * certificate dates here are typed as Date rather than String. getExchangeData walks most fields
 * in a fixed order and passes each through getStr. getStr turns null into an empty string and
 * formats Date values through DateUtils, so the result depends on field order, on the chosen date
 * format and on every included value.
 */
package cn.syvatec.realestate.core.model.dzzw;

import cn.syvatec.realestate.util.DateUtils;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 推送数据索引
 */
@Entity
@Table(name = "ex_index_0014000060")
public class ExIndex {
    /**
     * 主键ID
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Long id;
    /**
     * 推送数据主键
     */
    @Column(name = "ROW_GUID")
    private String rowGuid;
    /**
     * 推送类型
     */
    @Column(name = "CD_OPERATION")
    private String cdOperation;
    /**
     * 推送时间
     */
    @Column(name = "CD_TIME")
    private Date cdTime;
    /**
     * 批次号
     */
    @Column(name = "CD_BATCH")
    private String cdBatch;
    /**
     * 数据来源代码
     */
    @Column(name = "DATA_SOURCE")
    private String dataSource;
    /**
     * 回调时间
     */
    @Column(name = "UP_TIME")
    private Date upTime;
    /**
     * 回调状态
     */
    @Column(name = "CD_STATE")
    private Integer cdState;
    /**
     * 办件编码
     */
    @Column(name = "IMPLEMENT_CODE")
    private String implementCode;
    /**
     * 签名哈希码
     */
    @Column(name = "SIGN_HASH_CODE")
    private String signHashCode;
    /**
     * 证照名称
     */
    @Column(name = "ZZMC")
    private String zzmc;
    /**
     * 证照编号
     */
    @Column(name = "ZZBH")
    private String zzbh;
    /**
     * 证照颁发机构
     */
    @Column(name = "ZZBFJG")
    private String zzbfjg;
    /**
     * 证照颁发机构代码
     */
    @Column(name = "ZZBFJGDM")
    private String zzbfjgdm;
    /**
     * 证照颁发机构行政区划代码
     */
    @Column(name = "ZZBFJGXZQHDM")
    private String zzbfjgxzqhdm;
    /**
     * 证照颁发日期
     */
    @Column(name = "ZZBFRQ")
    private Date zzbfrq;
    /**
     * 持照主体
     */
    @Column(name = "CZZT")
    private String czzt;
    /**
     * 持照主体代码
     */
    @Column(name = "CZZTDM")
    private String czztdm;
    /**
     * 持照主体代码类型
     */
    @Column(name = "CZZTDMLX")
    private String czztdmlx;
    /**
     * 持照主体代码类型代码
     */
    @Column(name = "CZZTDMLXDM")
    private String czztdmlxdm;
    /**
     * 证书有效期起始日期
     */
    @Column(name = "ZZYXQQSRQ")
    private Date zzyxqqsrq;
    /**
     * 证书有效期截至日期
     */
    @Column(name = "ZZYXQJZRQ")
    private Date zzyxqjzrq;

    /**
     * Null on a new instance until it is persisted, when the database supplies the value under the
     * IDENTITY strategy.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    /**
     * cdTime is one of the Date fields that getExchangeData formats through DateUtils, so changing
     * it changes the exchange string.
     */
    public Date getCdTime() {
        return cdTime;
    }

    public void setCdTime(Date cdTime) {
        this.cdTime = cdTime;
    }

    public String getCdBatch() {
        return cdBatch;
    }

    public void setCdBatch(String cdBatch) {
        this.cdBatch = cdBatch;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public Date getUpTime() {
        return upTime;
    }

    public void setUpTime(Date upTime) {
        this.upTime = upTime;
    }

    /**
     * cdState and upTime are left out of the exchange string, so recording a callback result does
     * not alter getExchangeData's output.
     */
    public Integer getCdState() {
        return cdState;
    }

    public void setCdState(Integer cdState) {
        this.cdState = cdState;
    }

    public String getImplementCode() {
        return implementCode;
    }

    public void setImplementCode(String implementCode) {
        this.implementCode = implementCode;
    }

    /**
     * Because the hash is not part of the exchange string, setting it after calling
     * getExchangeData leaves that string unchanged.
     */
    public String getSignHashCode() {
        return signHashCode;
    }

    public void setSignHashCode(String signHashCode) {
        this.signHashCode = signHashCode;
    }

    public String getZzmc() {
        return zzmc;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    public String getZzbh() {
        return zzbh;
    }

    public void setZzbh(String zzbh) {
        this.zzbh = zzbh;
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

    public String getZzbfjgxzqhdm() {
        return zzbfjgxzqhdm;
    }

    public void setZzbfjgxzqhdm(String zzbfjgxzqhdm) {
        this.zzbfjgxzqhdm = zzbfjgxzqhdm;
    }

    public Date getZzbfrq() {
        return zzbfrq;
    }

    public void setZzbfrq(Date zzbfrq) {
        this.zzbfrq = zzbfrq;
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

    public String getCzztdmlxdm() {
        return czztdmlxdm;
    }

    public void setCzztdmlxdm(String czztdmlxdm) {
        this.czztdmlxdm = czztdmlxdm;
    }

    public Date getZzyxqqsrq() {
        return zzyxqqsrq;
    }

    public void setZzyxqqsrq(Date zzyxqqsrq) {
        this.zzyxqqsrq = zzyxqqsrq;
    }

    public Date getZzyxqjzrq() {
        return zzyxqjzrq;
    }

    public void setZzyxqjzrq(Date zzyxqjzrq) {
        this.zzyxqjzrq = zzyxqjzrq;
    }

    public String getCdOperation() {
        return cdOperation;
    }

    public void setCdOperation(String cdOperation) {
        this.cdOperation = cdOperation;
    }

    /**
     * 按固定顺序拼接各字段（不含ID、回调时间、回调状态、签名哈希码）
     */
    public String getExchangeData(){
        // The mapping annotations sit on fields, so JPA uses field access and does not treat this
        // getter as a persistent property.
        StringBuilder builder = new StringBuilder();
        // No separator is placed between values. For example, rowGuid "A1" and cdOperation "U"
        // with every other field null yield "A1U", and field boundaries cannot be recovered from
        // the result. The append order is part of the output, so moving, adding or removing a call
        // changes the string for the same record.
        builder.append(getStr(rowGuid))
                .append(getStr(cdOperation))
                .append(getStr(cdTime))
                .append(getStr(cdBatch))
                .append(getStr(dataSource))
                .append(getStr(implementCode))
                .append(getStr(zzmc))
                .append(getStr(zzbh))
                .append(getStr(zzbfjg))
                .append(getStr(zzbfjgdm))
                .append(getStr(zzbfjgxzqhdm))
                .append(getStr(zzbfrq))
                .append(getStr(czzt))
                .append(getStr(czztdm))
                .append(getStr(czztdmlx))
                .append(getStr(czztdmlxdm))
                .append(getStr(zzyxqqsrq))
                .append(getStr(zzyxqjzrq));
        // Never returns null; a record whose included fields are all null gives an empty string.
        return builder.toString();
    }

    /**
     * 空值返回空串，日期按年月日时分秒格式化
     */
    private String getStr(Object str){
        // Checked first so that null values of any type, Date included, become empty strings
        // instead of failing on toString.
        if(str == null){
            return "";
        }
        // The four Date fields that getExchangeData includes (cdTime, zzbfrq, zzyxqqsrq,
        // zzyxqjzrq) are formatted here. The pattern comes from DateUtils.DATETIME_FORMAT_YMDHMS,
        // so changing that constant changes every exchange string.
        if(str instanceof Date){
            return DateUtils.formatTime((Date)str, DateUtils.DATETIME_FORMAT_YMDHMS);
        }
        // Reached only for non-null values that are not Date. Every other field passed in is a
        // String, for which toString returns the value unchanged.
        return str.toString();
    }
}
