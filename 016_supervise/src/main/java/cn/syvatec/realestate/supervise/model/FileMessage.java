/*
 * Carries one message file as raw bytes together with its header values as separate fields, and
 * turns the bytes into text in toString. encode names the charset used for that decoding, and
 * every other field is stored and returned exactly as given. createDate is the only Date and
 * content the only byte array; counts such as certCount are Strings and keep whatever text was
 * set.
 */
package cn.syvatec.realestate.supervise.model;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Date;

/**
 * 报文文件：内容、文件名、业务类型和报文头各项
 */
public class FileMessage implements Serializable {
    private String fileName;
    /**
     * The setter keeps the caller's array and the getter hands back that same array, not a copy,
     * so writing into either array changes this message's content.
     */
    private byte[] content;
    private String rectype;
    private String path;
    /**
     * This is the charset name passed to Charset.forName in toString. null falls back to UTF-8,
     * while an unknown or malformed name makes toString throw instead of returning text.
     */
    private String encode;
    private String areaCode;
    private String bizMsgId;
    private String ASID;
    private String regOrgID;
    private String regType;
    private String rightType;
    private String recFlowID;
    private String logoutRecFlowID;
    private String parcelID;
    private String estateNum;
    private String preEstateNum;
    private String preCertID;
    private String certCount;
    private String proofCount;
    private Date createDate;
    private String exchangeMode;
    /**
     * sign and result have no link to content here, so replacing content neither updates nor
     * clears them.
     */
    private String sign;
    private String result;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getRectype() {
        return rectype;
    }

    public void setRectype(String rectype) {
        this.rectype = rectype;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBizMsgId() {
        return bizMsgId;
    }

    public void setBizMsgId(String bizMsgId) {
        this.bizMsgId = bizMsgId;
    }

    public String getASID() {
        return ASID;
    }

    public void setASID(String ASID) {
        this.ASID = ASID;
    }

    public String getRegOrgID() {
        return regOrgID;
    }

    public void setRegOrgID(String regOrgID) {
        this.regOrgID = regOrgID;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getRightType() {
        return rightType;
    }

    public void setRightType(String rightType) {
        this.rightType = rightType;
    }

    public String getRecFlowID() {
        return recFlowID;
    }

    public void setRecFlowID(String recFlowID) {
        this.recFlowID = recFlowID;
    }

    public String getLogoutRecFlowID() {
        return logoutRecFlowID;
    }

    public void setLogoutRecFlowID(String logoutRecFlowID) {
        this.logoutRecFlowID = logoutRecFlowID;
    }

    public String getParcelID() {
        return parcelID;
    }

    public void setParcelID(String parcelID) {
        this.parcelID = parcelID;
    }

    public String getEstateNum() {
        return estateNum;
    }

    public void setEstateNum(String estateNum) {
        this.estateNum = estateNum;
    }

    public String getPreEstateNum() {
        return preEstateNum;
    }

    public void setPreEstateNum(String preEstateNum) {
        this.preEstateNum = preEstateNum;
    }

    public String getPreCertID() {
        return preCertID;
    }

    public void setPreCertID(String preCertID) {
        this.preCertID = preCertID;
    }

    public String getCertCount() {
        return certCount;
    }

    public void setCertCount(String certCount) {
        this.certCount = certCount;
    }

    public String getProofCount() {
        return proofCount;
    }

    public void setProofCount(String proofCount) {
        this.proofCount = proofCount;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * The setter keeps the caller's Date reference, so later changes to that Date show through
     * createDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getExchangeMode() {
        return exchangeMode;
    }

    public void setExchangeMode(String exchangeMode) {
        this.exchangeMode = exchangeMode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
    /**
     * Bytes that are invalid in the chosen charset are replaced rather than raising an error, so
     * GBK bytes read as UTF-8 give replacement characters. A null content gives an empty string
     * rather than "null".
     */
    @Override
    public String toString() {
        // the message file's text: 025's XSD check validates it
        return content == null ? "" : new String(content, Charset.forName(encode == null ? "UTF-8" : encode));
    }
}
