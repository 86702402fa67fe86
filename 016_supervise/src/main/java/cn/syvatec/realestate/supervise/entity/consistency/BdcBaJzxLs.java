/*
 * Declares the same six fields, annotations and accessors as BdcBaJzx, but on top of BaJzxLs. The
 * extra attributes of the two classes need identical edits to keep their XML output alike. Every
 * accessor works on one field and no method depends on another, so calls can come in any order.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaJzxLs;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * @description 界址线信息历史表
 */
public class BdcBaJzxLs extends BaJzxLs {

    @Nullable
        @XmlAttribute
        private String dfjzxlbdm;/*地方界址线类别代码*/
    @Nullable
        @XmlAttribute
        private String dfjzxlbmc;/*地方界址线类别名称*/
    @Nullable
        @XmlAttribute
        private String dfjzxwzdm;/*地方界址线位置代码*/
    @Nullable
        @XmlAttribute
        private String dfjzxwzmc;/*地方界址线位置名称*/
    /**
     * This pair is independent of the two above. Setting it has no effect on the category or
     * position fields.
     */
    @Nullable
        @XmlAttribute
        private String dfjxxzdm;/*地方界线性质代码*/
    @Nullable
        @XmlAttribute
        private String dfjxxzmc;/*地方界线性质名称*/

    public String getDfjzxlbdm() {
        return dfjzxlbdm;
    }

    /**
     * Assigns the value with no validation. The matching name must be set separately.
     */
    public void setDfjzxlbdm(String dfjzxlbdm) {
        this.dfjzxlbdm = dfjzxlbdm;
    }

    public String getDfjzxlbmc() {
        return dfjzxlbmc;
    }

    public void setDfjzxlbmc(String dfjzxlbmc) {
        this.dfjzxlbmc = dfjzxlbmc;
    }

    public String getDfjzxwzdm() {
        return dfjzxwzdm;
    }

    public void setDfjzxwzdm(String dfjzxwzdm) {
        this.dfjzxwzdm = dfjzxwzdm;
    }

    public String getDfjzxwzmc() {
        return dfjzxwzmc;
    }

    public void setDfjzxwzmc(String dfjzxwzmc) {
        this.dfjzxwzmc = dfjzxwzmc;
    }

    public String getDfjxxzdm() {
        return dfjxxzdm;
    }

    public void setDfjxxzdm(String dfjxxzdm) {
        this.dfjxxzdm = dfjxxzdm;
    }

    public String getDfjxxzmc() {
        return dfjxxzmc;
    }

    public void setDfjxxzmc(String dfjxxzmc) {
        // This is the last accessor. Passing null clears the stored value, so the attribute
        // disappears from later output.
        this.dfjxxzmc = dfjxxzmc;
    }
}
