/*
 * Maps one YGDJ record: the Ql fields plus three text elements.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Ygdj extends Ql {
    @XmlElement(name = "YGDJZL")
    private String ygdjzl;
    /**
     * QLRZJH sits beside the inherited QLR but is filled on its own; nothing here links the two.
     */
    @XmlElement(name = "QLRZJH")
    private String qlrzjh;
    /**
     * JYJE is a String, so "1000" and "1000.00" stay different values, and no arithmetic is
     * possible without parsing.
     */
    @XmlElement(name = "JYJE")
    private String jyje;

    public String getYgdjzl() {
        return ygdjzl;
    }

    public void setYgdjzl(String ygdjzl) {
        this.ygdjzl = ygdjzl;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getJyje() {
        return jyje;
    }

    public void setJyje(String jyje) {
        this.jyje = jyje;
    }
}
