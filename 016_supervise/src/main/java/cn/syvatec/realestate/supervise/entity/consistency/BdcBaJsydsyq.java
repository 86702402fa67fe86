/*
 * Extends BaJsydsyq with two optional code (dm) and name (mc) pairs, the same four field names
 * that BdcBaHysyq uses. Each field is marked @XmlAttribute, so it travels as an XML attribute
 * named after the field. Setters and getters only store and return the field's own value.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaJsydsyq;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * @description 建设用地使用权信息表
 */
public class BdcBaJsydsyq extends BaJsydsyq {

    /**
     * Null by default, and an unset field yields no attribute in the XML. A caller reading it back
     * must handle null.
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
     * Only the code is stored. The caller has to keep dfqllxmc in step, because nothing links the
     * two fields.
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
