/*
 * Collects the JG entries inside the CXJGLIST of a ResultList, one Jg per element in document
 * order. The field is null when the block has no JG.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class CxjgList {
    @XmlElement(name = "JG")
    private List<Jg> jg;

    public List<Jg> getJg() {
        return jg;
    }

    public void setJg(List<Jg> jg) {
        this.jg = jg;
    }
}
