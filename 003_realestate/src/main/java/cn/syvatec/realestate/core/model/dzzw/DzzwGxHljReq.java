/*
 * Carries eight plain string values describing an account, a certificate holder, a certificate,
 * its intended use and its data. There is no persistence mapping and no logic beyond getters and
 * setters. The fields start with capital letters, but the JavaBeans property names come from the
 * accessor names, such as accountId and certificateHolderCode.
 */
package cn.syvatec.realestate.core.model.dzzw;

/**
 * Description:  共享获立即Req
 */
public class DzzwGxHljReq {
    //账户ID
    private String AccountId  ;
    //权利人代码
    private String CertificateHolderCode;
    //权利人类型
    private String CertificateHolderType;
    //证照类型
    private String CertificateType;
    //证照编号
    private String CertificateNumber;
    //用途
    private String UseFor;
    //证照ID
    private String CertificateID;
    //证照数据
    private String CertificateData;

    public String getAccountId() {
        return AccountId;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * needs no this prefix. Renaming the parameter to match the field exactly would turn this line
     * into a self-assignment.
     */
    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getCertificateHolderCode() {
        return CertificateHolderCode;
    }

    public void setCertificateHolderCode(String certificateHolderCode) {
        CertificateHolderCode = certificateHolderCode;
    }

    public String getCertificateHolderType() {
        return CertificateHolderType;
    }

    public void setCertificateHolderType(String certificateHolderType) {
        CertificateHolderType = certificateHolderType;
    }

    public String getCertificateType() {
        return CertificateType;
    }

    public void setCertificateType(String certificateType) {
        CertificateType = certificateType;
    }

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        CertificateNumber = certificateNumber;
    }

    public String getUseFor() {
        return UseFor;
    }

    public void setUseFor(String useFor) {
        UseFor = useFor;
    }

    public String getCertificateID() {
        return CertificateID;
    }

    public void setCertificateID(String certificateID) {
        CertificateID = certificateID;
    }

    /**
     * Returned exactly as set; no encoding, format or size check is applied to the certificate
     * data.
     */
    public String getCertificateData() {
        return CertificateData;
    }

    public void setCertificateData(String certificateData) {
        CertificateData = certificateData;
    }
}
