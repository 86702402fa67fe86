/*
 * HEAD block shared by Message and WfkMessage, with four text elements bound straight to the
 * fields.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Head {
    @XmlElement(name = "CREATETIME")
    private String createTime;
    /**
     * RESPONSECODE is a String, not a number, so it keeps leading zeros or spaces exactly as sent.
     */
    @XmlElement(name = "RESPONSECODE")
    private String responseCode;
    @XmlElement(name = "RESPONSEINFO")
    private String responseInfo;
    /**
     * DIGITALSIGN is only stored here; nothing in this class computes or checks it, and
     * marshalling writes it back unchanged.
     */
    @XmlElement(name = "DIGITALSIGN")
    private String digitalSign;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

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

    public String getDigitalSign() {
        return digitalSign;
    }

    public void setDigitalSign(String digitalSign) {
        this.digitalSign = digitalSign;
    }
}
