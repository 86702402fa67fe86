/*
 * Gathers repeated DYAQ elements into a list of Dyaq in document order. The field stays null, not
 * empty, when no DYAQ element is read.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class DyaqList {
    @XmlElement(name = "DYAQ")
    private List<Dyaq> dyaq;

    public List<Dyaq> getDyaq() {
        return dyaq;
    }

    public void setDyaq(List<Dyaq> dyaq) {
        this.dyaq = dyaq;
    }
}
