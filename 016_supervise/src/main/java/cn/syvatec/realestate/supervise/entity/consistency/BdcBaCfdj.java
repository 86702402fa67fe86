/*
 * Extends BaCfdj with a freeze type code and its name, each bound as an XML attribute and marked
 * Nullable, so either may stay null. The accessors store and return the values unchanged.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaCfdj;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

public class BdcBaCfdj extends BaCfdj {
    //冻结类型代码
    @XmlAttribute
    @Nullable
    private String dfcflxdm;
    //冻结类型名称
    @XmlAttribute
    @Nullable
    private String dfcflxmc;

    public String getDfcflxdm() {
        return dfcflxdm;
    }

    public void setDfcflxdm(String dfcflxdm) {
        this.dfcflxdm = dfcflxdm;
    }

    public String getDfcflxmc() {
        return dfcflxmc;
    }

    public void setDfcflxmc(String dfcflxmc) {
        this.dfcflxmc = dfcflxmc;
    }
}
