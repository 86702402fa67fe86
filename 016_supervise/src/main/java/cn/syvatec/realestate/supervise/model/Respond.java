/*
 * Carries a response message that JAXB reads from and writes to XML, with the root element named
 * from the class. Under field access each non-static field becomes an element under its exact
 * field name, so SuccessFlag is written as SuccessFlag, not successFlag. The getters and setters
 * only give Java code access and take no part in the mapping.
 */
package cn.syvatec.realestate.supervise.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access keeps JAXB from also binding the getter and setter pairs, which would add a second
 * property such as successFlag beside the SuccessFlag field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Respond implements Serializable {
    @XmlElement
    private String SuccessFlag;
    @XmlElement
    private String CertID;
    @XmlElement
    private String BizMsgID;
    @XmlElement
    private String AdditionalData2;
    @XmlElement
    private String AdditionalData;
    @XmlElement
    private String QRCode;
    @XmlElement
    private String ResponseInfo;
    @XmlElement
    private String ResponseCode;
    @XmlElement
    private String serverName;
    private String sbsbbj;
    private String fileName;
    private String areaCode;

    public String getSuccessFlag() {
        return SuccessFlag;
    }

    public void setSuccessFlag(String successFlag) {
        this.SuccessFlag = successFlag;
    }

    public String getCertID() {
        return CertID;
    }

    public void setCertID(String certID) {
        this.CertID = certID;
    }

    public String getBizMsgID() {
        return BizMsgID;
    }

    public void setBizMsgID(String bizMsgID) {
        this.BizMsgID = bizMsgID;
    }

    public String getAdditionalData2() {
        return AdditionalData2;
    }

    public void setAdditionalData2(String additionalData2) {
        this.AdditionalData2 = additionalData2;
    }

    public String getAdditionalData() {
        return AdditionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.AdditionalData = additionalData;
    }

    public String getQRCode() {
        return QRCode;
    }

    /**
     * The parameter has the same name as the field, so the this prefix is needed to assign the
     * field rather than the parameter.
     */
    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getResponseInfo() {
        return ResponseInfo;
    }

    public void setResponseInfo(String responseInfo) {
        this.ResponseInfo = responseInfo;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(String responseCode) {
        this.ResponseCode = responseCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getSbsbbj() {
        return sbsbbj;
    }

    public void setSbsbbj(String sbsbbj) {
        this.sbsbbj = sbsbbj;
    }
}
