/*
 * Holds the BDCCXJG records found under BDCFKLIST in a Data block. JAXB reads and writes the field
 * directly, and the list stays null when no BDCCXJG element is present.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class BdcfkList {
    @XmlElement(name = "BDCCXJG")
    private List<Bdccxjg> bdccxjg;

    public List<Bdccxjg> getBdccxjg() {
        return bdccxjg;
    }

    public void setBdccxjg(List<Bdccxjg> bdccxjg) {
        this.bdccxjg = bdccxjg;
    }
}
