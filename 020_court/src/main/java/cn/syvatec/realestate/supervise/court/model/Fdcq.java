/*
 * One FDCQ record, adding three text fields to those inherited from Ql. JZMJ stays a string, so a
 * value like "89.50" is not turned into a number and malformed input is not rejected here.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Fdcq extends Ql {
    @XmlElement(name = "GHYT")
    private String ghyt;
    @XmlElement(name = "FWXZ")
    private String fwxz;
    @XmlElement(name = "JZMJ")
    private String jzmj;

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }
}
