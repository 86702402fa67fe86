/*
 * One JG entry of a ResultList, pairing a CXQQDH with its RESULT and MSG text. RESULT is a String,
 * so a code such as "1" must be matched by comparing text. A missing element leaves it null rather
 * than giving any default.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Jg {
    @XmlElement(name = "CXQQDH")
    private String cxqqdh;
    @XmlElement(name = "RESULT")
    private String result;
    @XmlElement(name = "MSG")
    private String msg;

    public String getCxqqdh() {
        return cxqqdh;
    }

    public void setCxqqdh(String cxqqdh) {
        this.cxqqdh = cxqqdh;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
