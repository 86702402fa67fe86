/*
 * JAXB binding through fields: each YGDJ child of the element mapped to this class becomes one
 * Ygdj in the ygdj list, in document order.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class YgdjList {
    @XmlElement(name = "YGDJ")
    private List<Ygdj> ygdj;

    public List<Ygdj> getYgdj() {
        return ygdj;
    }

    public void setYgdj(List<Ygdj> ygdj) {
        this.ygdj = ygdj;
    }
}
