/*
 * Mirrors BdcBaJsydsyq field for field but extends BaJsydsyqLs. The extra attributes of the two
 * classes have to be edited together to keep them alike. Every method is a direct read or write of
 * one field.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaJsydsyqLs;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * @description 建设用地使用权信息历史表
 */
public class BdcBaJsydsyqLs extends BaJsydsyqLs {

    /**
     * Each of the four fields stays null until it is set. JAXB skips null attributes on output and
     * leaves a field null when its attribute is absent on input.
     */
    @Nullable
    @XmlAttribute
    private String dfqllxdm;/*地方权利类型代码*/
    @Nullable
    @XmlAttribute
    private String dfqllxmc;/*地方权利类型名称*/
    @Nullable
    @XmlAttribute
    private String dfdjlxdm;/*地方登记类型代码*/
    @Nullable
    @XmlAttribute
    private String dfdjlxmc;/*地方登记类型名称*/

    public String getDfqllxdm() {
        return dfqllxdm;
    }

    /**
     * Assigns the value as given. An empty string is stored and marshalled as an empty attribute,
     * whereas null produces none.
     */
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
