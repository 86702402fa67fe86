/*
 * Holds repeated LQ elements as Lq objects in document order. The field is null when none are
 * present, and the setter stores the list by reference.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class LqList {
    @XmlElement(name = "LQ")
    private List<Lq> lq;

    public List<Lq> getLq() {
        return lq;
    }

    public void setLq(List<Lq> lq) {
        this.lq = lq;
    }
}
