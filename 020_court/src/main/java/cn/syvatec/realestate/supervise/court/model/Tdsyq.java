/*
 * Maps one TDSYQ record: the Ql fields plus SYQMJ and TDYT as raw text. SYQMJ reuses the element
 * name found in Jsydsyq, though the two classes share nothing beyond Ql.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Tdsyq extends Ql {
    @XmlElement(name = "SYQMJ")
    private String syqmj;
    @XmlElement(name = "TDYT")
    private String tdyt;

    public String getSyqmj() {
        return syqmj;
    }

    public void setSyqmj(String syqmj) {
        this.syqmj = syqmj;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }
}
