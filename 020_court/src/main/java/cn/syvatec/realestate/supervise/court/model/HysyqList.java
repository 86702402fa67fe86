/*
 * Holds repeated HYSYQ elements as Hysyq objects in document order. The field is null when none
 * are read, and marshalling a null or empty list emits no HYSYQ.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class HysyqList {
    @XmlElement(name = "HYSYQ")
    private List<Hysyq> hysyq;

    public List<Hysyq> getHysyq() {
        return hysyq;
    }

    public void setHysyq(List<Hysyq> hysyq) {
        this.hysyq = hysyq;
    }
}
