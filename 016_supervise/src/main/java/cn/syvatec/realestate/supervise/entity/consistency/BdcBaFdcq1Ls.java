/*
 * Extends BaFdcq1Ls with the same code and name pairs as BdcBaFdcq1, for right type and for
 * registration type. Each field is an XML attribute marked Nullable and starts as null. The
 * accessors neither check values nor link a code to its name.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaFdcq1Ls;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

public class BdcBaFdcq1Ls extends BaFdcq1Ls {
    //权利类型代码
    @XmlAttribute
    @Nullable
    private String dfqllxdm;
    //权利类型名称
    @XmlAttribute
    @Nullable
    private String dfqllxmc;
    //登记类型代码
    @XmlAttribute
    @Nullable
    private String dfdjlxdm;
    //登记类型名称
    @XmlAttribute
    @Nullable
    private String dfdjlxmc;

    public String getDfqllxdm() {
        return dfqllxdm;
    }

    public void setDfqllxdm(String dfqllxdm) {
        this.dfqllxdm = dfqllxdm;
    }

    public String getDfqllxmc() {
        return dfqllxmc;
    }

    public void setDfqllxmc(String dfqllxmc) {
        this.dfqllxmc = dfqllxmc;
    }

    public String getDfdjlxdm() {
        return dfdjlxdm;
    }

    /**
     * Stores the registration type code by itself; its name is set separately through setDfdjlxmc.
     */
    public void setDfdjlxdm(String dfdjlxdm) {
        this.dfdjlxdm = dfdjlxdm;
    }

    public String getDfdjlxmc() {
        return dfdjlxmc;
    }

    public void setDfdjlxmc(String dfdjlxmc) {
        this.dfdjlxmc = dfdjlxmc;
    }
}
