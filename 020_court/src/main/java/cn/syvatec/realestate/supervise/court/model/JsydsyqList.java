/*
 * Converts repeated JSYDSYQ elements into Jsydsyq objects, kept in document order. With no such
 * element, the field is left null instead of holding an empty list.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class JsydsyqList {
    @XmlElement(name = "JSYDSYQ")
    private List<Jsydsyq> jsydsyq;

    public List<Jsydsyq> getJsydsyq() {
        return jsydsyq;
    }

    public void setJsydsyq(List<Jsydsyq> jsydsyq) {
        this.jsydsyq = jsydsyq;
    }
}
