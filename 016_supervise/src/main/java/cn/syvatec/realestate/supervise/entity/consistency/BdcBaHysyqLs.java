/*
 * Declares the same four fields, annotations and accessors as BdcBaHysyq, but extends BaHysyqLs
 * instead. Any change to the extra attributes of one class needs the same edit in the other, or
 * the two XML shapes drift apart. Each accessor only reads or writes its own field.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaHysyqLs;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * @description 海域使用权信息历史表
 */
public class BdcBaHysyqLs extends BaHysyqLs {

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
     * Plain assignment with no validation. The matching name field keeps whatever value it had
     * before.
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
