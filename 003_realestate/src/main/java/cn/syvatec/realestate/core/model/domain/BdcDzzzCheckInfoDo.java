/*
 * Persistence object mapped through the JPA @Table annotation to bdc_dzzz_checkinfo, keyed by id.
 * Each instance holds one verification outcome: a code and message, type and type code, a template
 * part and a data part, an ordering number, a helper URL and zzlxdm. Every field is a String
 * except checkSxh, which is a boxed Integer. The accessors store and return values without
 * validation.
 */
package cn.syvatec.realestate.core.model.domain;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 电子证照校验结果
 */
@Table(name = "bdc_dzzz_checkinfo")
public class BdcDzzzCheckInfoDo implements Serializable {
    /**
     * A fixed value of -1. Changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -1;
    /**
     * Primary key. No generation strategy is declared on it.
     */
    @Id
    private String id;
    /**
     * 校验结果：1， 代表正常； 0 代表无此编号证照；2代表证照异常；3 代表因校验库中权证主文件没有查询结果，放行证照
     */
    private String checkCode;
    /**
     * 校验结果描述信息
     */
    private String checkMsg;
    /**
     * 校验类型： a、 籍籍信息; b、抵押注销
     */
    private String checkType;
    /**
     * 校验类型代码
     */
    private String checkTypeCode;
    /**
     * 校验结果动态部分：模板部分
     */
    private String checkDwdmModel;
    /**
     * 校验结果动态部分：数据部分
     */
    private String checkDwdmData;
    /**
     * 排序
     */
    private Integer checkSxh;
    /**
     * 辅助校验url
     */
    private String checkUrl;
    /**
     * 证照类型代码
     */
    private String zzlxdm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * checkCode is a String, so the documented result codes are held as text such as "1", not as
     * numbers.
     */
    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getCheckDwdmModel() {
        return checkDwdmModel;
    }

    public void setCheckDwdmModel(String checkDwdmModel) {
        this.checkDwdmModel = checkDwdmModel;
    }

    public String getCheckDwdmData() {
        return checkDwdmData;
    }

    public void setCheckDwdmData(String checkDwdmData) {
        this.checkDwdmData = checkDwdmData;
    }

    public String getCheckUrl() {
        return checkUrl;
    }

    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    public String getCheckTypeCode() {
        return checkTypeCode;
    }

    public void setCheckTypeCode(String checkTypeCode) {
        this.checkTypeCode = checkTypeCode;
    }

    public String getZzlxdm() {
        return zzlxdm;
    }

    public void setZzlxdm(String zzlxdm) {
        this.zzlxdm = zzlxdm;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it into an int would throw
     * NullPointerException.
     */
    public Integer getCheckSxh() {
        return checkSxh;
    }

    public void setCheckSxh(Integer checkSxh) {
        this.checkSxh = checkSxh;
    }
}
