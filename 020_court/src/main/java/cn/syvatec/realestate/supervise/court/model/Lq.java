/*
 * Maps one LQ record: the Ql fields plus FBF and LDSYQMJ, both held as text. An area in LDSYQMJ is
 * not parsed, and a malformed one is not rejected.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Lq extends Ql {
    @XmlElement(name = "FBF")
    private String fbf;
    @XmlElement(name = "LDSYQMJ")
    private String ldsyqmj;

    public String getFbf() {
        return fbf;
    }

    public void setFbf(String fbf) {
        this.fbf = fbf;
    }

    public String getLdsyqmj() {
        return ldsyqmj;
    }

    public void setLdsyqmj(String ldsyqmj) {
        this.ldsyqmj = ldsyqmj;
    }
}
