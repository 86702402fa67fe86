/*
 * Wraps repeated TDSYQ elements as Tdsyq objects in document order. The list is null when none
 * appear, and a null or empty list writes no TDSYQ element.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TdsyqList {
    @XmlElement(name = "TDSYQ")
    private List<Tdsyq> tdsyq;

    public List<Tdsyq> getTdsyq() {
        return tdsyq;
    }

    public void setTdsyq(List<Tdsyq> tdsyq) {
        this.tdsyq = tdsyq;
    }
}
