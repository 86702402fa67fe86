/*
 * Wraps repeated FDCQ elements as Fdcq objects in document order. The list stays null if none
 * appear, and a null or empty list writes nothing on marshalling.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class FdcqList {
    @XmlElement(name = "FDCQ")
    private List<Fdcq> fdcq;

    public List<Fdcq> getFdcq() {
        return fdcq;
    }

    public void setFdcq(List<Fdcq> fdcq) {
        this.fdcq = fdcq;
    }
}
