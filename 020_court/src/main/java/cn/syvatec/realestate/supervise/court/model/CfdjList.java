/*
 * Wraps repeated CFDJ elements into a list in document order. The list is null when none appear,
 * and a null or empty list writes no CFDJ element.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class CfdjList {
    @XmlElement(name = "CFDJ")
    private List<Cfdj> cfdj;

    public List<Cfdj> getCfdj() {
        return cfdj;
    }

    public void setCfdj(List<Cfdj> cfdj) {
        this.cfdj = cfdj;
    }
}
