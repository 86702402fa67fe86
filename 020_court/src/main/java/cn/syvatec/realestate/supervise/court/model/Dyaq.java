/*
 * Maps one DYAQ record: the common Ql fields plus five of its own, all read and written by JAXB
 * through the fields. Like the other Ql subclasses, it keeps every value as text.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Dyaq extends Ql {
    @XmlElement(name = "DYQR")
    private String dyqr;
    @XmlElement(name = "DYFS")
    private String dyfs;
    /**
     * BDBZZQSE is held as a string, so a value such as "1,000.00" or an empty element passes
     * through unchanged. Any arithmetic needs the caller to parse it first.
     */
    @XmlElement(name = "BDBZZQSE")
    private String bdbzzqse;
    @XmlElement(name = "ZWLXQSSJ")
    private String zwlxqssj;
    @XmlElement(name = "ZWLXJSSJ")
    private String zwlxjssj;

    public String getDyqr() {
        return dyqr;
    }

    public void setDyqr(String dyqr) {
        this.dyqr = dyqr;
    }

    public String getDyfs() {
        return dyfs;
    }

    public void setDyfs(String dyfs) {
        this.dyfs = dyfs;
    }

    public String getBdbzzqse() {
        return bdbzzqse;
    }

    public void setBdbzzqse(String bdbzzqse) {
        this.bdbzzqse = bdbzzqse;
    }

    public String getZwlxqssj() {
        return zwlxqssj;
    }

    public void setZwlxqssj(String zwlxqssj) {
        this.zwlxqssj = zwlxqssj;
    }

    public String getZwlxjssj() {
        return zwlxjssj;
    }

    public void setZwlxjssj(String zwlxjssj) {
        this.zwlxjssj = zwlxjssj;
    }
}
