/*
 * Maps one GJZWSYQ record: the Ql fields plus GJZWLX and GJZWMJ. Both are kept as raw text, so an
 * area value is neither parsed nor checked on read.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Gjzwsyq extends Ql {
    @XmlElement(name = "GJZWLX")
    private String gjzwlx;
    @XmlElement(name = "GJZWMJ")
    private String gjzwmj;

    public String getGjzwlx() {
        return gjzwlx;
    }

    public void setGjzwlx(String gjzwlx) {
        this.gjzwlx = gjzwlx;
    }

    public String getGjzwmj() {
        return gjzwmj;
    }

    public void setGjzwmj(String gjzwmj) {
        this.gjzwmj = gjzwmj;
    }
}
