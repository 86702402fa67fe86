/*
 * Maps one CFDJ record: the fields inherited from Ql plus five of its own. JAXB binds each one
 * straight to its field rather than through the accessors. All values stay raw text, so no date or
 * format check happens on read.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Cfdj extends Ql {
    @XmlElement(name = "CFJG")
    private String cfjg;
    @XmlElement(name = "CFLX")
    private String cflx;
    @XmlElement(name = "CFWH")
    private String cfwh;
    /**
     * CFQSSJ and CFJSSJ are plain strings, so comparing them as times needs parsing by the caller;
     * a missing element leaves the field null.
     */
    @XmlElement(name = "CFQSSJ")
    private String cfqssj;
    @XmlElement(name = "CFJSSJ")
    private String cfjssj;

    public String getCfjg() {
        return cfjg;
    }

    public void setCfjg(String cfjg) {
        this.cfjg = cfjg;
    }

    public String getCflx() {
        return cflx;
    }

    public void setCflx(String cflx) {
        this.cflx = cflx;
    }

    public String getCfwh() {
        return cfwh;
    }

    public void setCfwh(String cfwh) {
        this.cfwh = cfwh;
    }

    public String getCfqssj() {
        return cfqssj;
    }

    public void setCfqssj(String cfqssj) {
        this.cfqssj = cfqssj;
    }

    public String getCfjssj() {
        return cfjssj;
    }

    public void setCfjssj(String cfjssj) {
        this.cfjssj = cfjssj;
    }
}
