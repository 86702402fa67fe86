/*
 * DATA block of a Message; its only child, BDCFKLIST, carries the BDCCXJG records. An absent
 * BDCFKLIST leaves bdcfkList null, so callers must check before descending.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Data {
    @XmlElement(name = "BDCFKLIST")
    private BdcfkList bdcfkList;

    public BdcfkList getBdcfkList() {
        return bdcfkList;
    }

    public void setBdcfkList(BdcfkList bdcfkList) {
        this.bdcfkList = bdcfkList;
    }
}
