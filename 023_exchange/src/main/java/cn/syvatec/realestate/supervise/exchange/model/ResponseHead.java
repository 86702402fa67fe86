/*
 * Serializable bean for a response head of four text fields, responseCode, responseInfo,
 * createTime and digitalSign, each with a plain getter and setter that store and return the value
 * unchanged.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;

public class ResponseHead implements Serializable {

    private String responseCode;
    private String responseInfo;
    /**
     * Kept as text: nothing here parses or checks its layout, so whatever time format the producer
     * writes passes through as it is.
     */
    private String createTime;
    private String digitalSign;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseInfo() {
        return responseInfo;
    }

    public void setResponseInfo(String responseInfo) {
        this.responseInfo = responseInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDigitalSign() {
        return digitalSign;
    }

    public void setDigitalSign(String digitalSign) {
        this.digitalSign = digitalSign;
    }
}
