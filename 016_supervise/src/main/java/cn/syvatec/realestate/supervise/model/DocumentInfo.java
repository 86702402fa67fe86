/*
 * Carries one document through sending: areaCode, bizMsgId, fileName and content go in, and result
 * and responseContent are filled in afterwards. result is a primitive boolean, so it reads false
 * until setResult is called.
 */
package cn.syvatec.realestate.supervise.model;

import java.io.Serializable;

/**
 * 待发送的报文文档：区划、业务报文号、文件名、内容，以及发送结果和服务端回执
 */
public class DocumentInfo implements Serializable {
    private String areaCode;
    private String bizMsgId;
    private String fileName;
    private String content;
    private boolean result;
    private String responseContent;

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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }

    /**
     * Leaves out content and responseContent, so logging a large document stays short; a sent file
     * prints as DocumentInfo{areaCode=..., bizMsgId=..., fileName=..., result=true}.
     */
    @Override
    public String toString() {
        return "DocumentInfo{areaCode=" + areaCode + ", bizMsgId=" + bizMsgId + ", fileName=" + fileName
                + ", result=" + result + "}";
    }
}
