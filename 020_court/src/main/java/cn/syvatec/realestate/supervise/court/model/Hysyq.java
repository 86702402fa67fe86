/*
 * Maps one HYSYQ record: the common Ql fields plus YHZMJ and YHLXA. Both are plain strings that
 * JAXB fills directly from the elements without parsing.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Hysyq extends Ql {
    @XmlElement(name = "YHZMJ")
    private String yhzmj;
    @XmlElement(name = "YHLXA")
    private String yhlxa;

    public String getYhzmj() {
        return yhzmj;
    }

    public void setYhzmj(String yhzmj) {
        this.yhzmj = yhzmj;
    }

    public String getYhlxa() {
        return yhlxa;
    }

    public void setYhlxa(String yhlxa) {
        this.yhlxa = yhlxa;
    }
}
