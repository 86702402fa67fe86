/*
 * Holds one detail row bound by JAXB, carrying all five values as XML attributes named GZBS, GZMC,
 * GZJB, GZZJJG and GZZJJGSM rather than as child elements. JAXB binds the uppercase fields, while
 * Java callers use the mixed-case accessors such as getGzbs. An attribute missing from the XML
 * leaves its field null.
 */
package cn.syvatec.realestate.supervise.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class Zjjgmx {

    /**
     * Each attribute name is set explicitly, so renaming a field does not change the XML.
     */
    @XmlAttribute(name = "GZBS")
    private String GZBS;

    @XmlAttribute(name = "GZMC")
    private String GZMC;

    @XmlAttribute(name = "GZJB")
    private String GZJB;

    @XmlAttribute(name = "GZZJJG")
    private String GZZJJG;

    @XmlAttribute(name = "GZZJJGSM")
    private String GZZJJGSM;

    public String getGzbs() {
        return GZBS;
    }

    public void setGzbs(String GZBS) {
        this.GZBS = GZBS;
    }

    public String getGzmc() {
        return GZMC;
    }

    public void setGzmc(String GZMC) {
        this.GZMC = GZMC;
    }

    public String getGzjb() {
        return GZJB;
    }

    public void setGzjb(String GZJB) {
        this.GZJB = GZJB;
    }

    public String getGzzjjg() {
        return GZZJJG;
    }

    public void setGzzjjg(String GZZJJG) {
        this.GZZJJG = GZZJJG;
    }

    public String getGzzjjgsm() {
        return GZZJJGSM;
    }

    public void setGzzjjgsm(String GZZJJGSM) {
        this.GZZJJGSM = GZZJJGSM;
    }
}
