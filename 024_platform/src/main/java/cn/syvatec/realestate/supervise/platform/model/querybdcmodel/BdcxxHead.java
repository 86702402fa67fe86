/*
 * JAXB-bound header whose only child element is xybm; with no accessor type set, JAXB maps it
 * through this getter and setter pair.
 */
package cn.syvatec.realestate.supervise.platform.model.querybdcmodel;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder={"xybm"})
public class BdcxxHead {
    private String xybm;

    public void setXybm(String xybm) {
        this.xybm = xybm;
    }

    public String getXybm() {
        return xybm;
    }
}
