/*
 * Maps one JSYDSYQ record: the Ql fields plus three text elements. SYQMJ shares its element name
 * with Tdsyq, but the two classes stay separate types.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Jsydsyq extends Ql {
    @XmlElement(name = "SYQMJ")
    private String syqmj;
    /**
     * SYQQSSJ and SYQJSSJ are not parsed or checked against each other, so an end earlier than the
     * start is kept as is.
     */
    @XmlElement(name = "SYQQSSJ")
    private String syqqssj;
    @XmlElement(name = "SYQJSSJ")
    private String syqjssj;

    public String getSyqmj() {
        return syqmj;
    }

    public void setSyqmj(String syqmj) {
        this.syqmj = syqmj;
    }

    public String getSyqqssj() {
        return syqqssj;
    }

    public void setSyqqssj(String syqqssj) {
        this.syqqssj = syqqssj;
    }

    public String getSyqjssj() {
        return syqjssj;
    }

    public void setSyqjssj(String syqjssj) {
        this.syqjssj = syqjssj;
    }
}
