/*
 * Turns repeated GJZWSYQ elements into Gjzwsyq objects in document order. The field stays null
 * when the wrapper holds none, so callers must null-check before iterating.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class GjzwsyqList {
    @XmlElement(name = "GJZWSYQ")
    private List<Gjzwsyq> gjzwsyq;

    public List<Gjzwsyq> getGjzwsyq() {
        return gjzwsyq;
    }

    public void setGjzwsyq(List<Gjzwsyq> gjzwsyq) {
        this.gjzwsyq = gjzwsyq;
    }
}
