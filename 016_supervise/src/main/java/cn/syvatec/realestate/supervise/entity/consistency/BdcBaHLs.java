/*
 * Extends the BaHLs record with fourteen optional String properties, arranged as seven pairs in
 * which a code field ending in dm sits next to a name field ending in mc. Each field carries
 * @XmlAttribute, so JAXB writes it as an attribute named after the field when the object is
 * marshalled, and fills it from that attribute when unmarshalling. Values enter only through the
 * setters or through JAXB, and leave through the getters or marshalling. No method reads any field
 * other than its own, so nothing keeps a code and its name in agreement.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaHLs;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * @description 户信息历史表
 */
public class BdcBaHLs extends BaHLs {

    @Nullable
    @XmlAttribute
    private String dfhxdm;/*地方户型代码*/
    @Nullable
    @XmlAttribute
    private String dfhxmc;/*地方户型名称*/
    @Nullable
    @XmlAttribute
    private String dfhxjgdm;/*地方户型结构代码*/
    @Nullable
    @XmlAttribute
    private String dfhxjgmc;/*地方户型结构名称*/
    /**
     * The three use slots 1, 2 and 3 are independent fields, and no order among them is enforced.
     * Setting slot 3 while slots 1 and 2 stay null is accepted, and each slot holds its own code
     * and name.
     */
    @Nullable
    @XmlAttribute
    private String dffwyt1dm;/*地方房屋用途1代码*/
    @Nullable
    @XmlAttribute
    private String dffwyt1mc;/*地方房屋用途1名称*/
    @Nullable
    @XmlAttribute
    private String dffwyt2dm;/*地方房屋用途2代码*/
    @Nullable
    @XmlAttribute
    private String dffwyt2mc;/*地方房屋用途2名称*/
    @Nullable
    @XmlAttribute
    private String dffwyt3dm;/*地方房屋用途3代码*/
    @Nullable
    @XmlAttribute
    private String dffwyt3mc;/*地方房屋用途3名称*/
    /**
     * The type and nature pairs follow the same pattern as the layout and use pairs above. A null
     * code with a non-null name, or the reverse, is allowed.
     */
    @Nullable
    @XmlAttribute
    private String dffwlxdm;/*地方房屋类型代码*/
    @Nullable
    @XmlAttribute
    private String dffwlxmc;/*地方房屋类型名称*/
    @Nullable
    @XmlAttribute
    private String dffwxzdm;/*地方房屋性质代码*/
    @Nullable
    @XmlAttribute
    private String dffwxzmc;/*地方房屋性质名称*/

    /**
     * Returns the stored reference unchanged, so the caller gets null when neither a setter nor
     * unmarshalling has supplied a value.
     */
    public String getDfhxdm() {
        return dfhxdm;
    }

    /**
     * Stores the argument with no trimming or checks. An empty string is kept and, unlike null, is
     * written out as an empty attribute. dfhxmc is not updated, so a caller that changes the code
     * must also set the name.
     */
    public void setDfhxdm(String dfhxdm) {
        this.dfhxdm = dfhxdm;
    }

    public String getDfhxmc() {
        return dfhxmc;
    }

    public void setDfhxmc(String dfhxmc) {
        this.dfhxmc = dfhxmc;
    }

    public String getDfhxjgdm() {
        return dfhxjgdm;
    }

    public void setDfhxjgdm(String dfhxjgdm) {
        this.dfhxjgdm = dfhxjgdm;
    }

    public String getDfhxjgmc() {
        return dfhxjgmc;
    }

    public void setDfhxjgmc(String dfhxjgmc) {
        this.dfhxjgmc = dfhxjgmc;
    }

    public String getDffwyt1dm() {
        return dffwyt1dm;
    }

    public void setDffwyt1dm(String dffwyt1dm) {
        this.dffwyt1dm = dffwyt1dm;
    }

    public String getDffwyt1mc() {
        return dffwyt1mc;
    }

    public void setDffwyt1mc(String dffwyt1mc) {
        this.dffwyt1mc = dffwyt1mc;
    }

    public String getDffwyt2dm() {
        return dffwyt2dm;
    }

    public void setDffwyt2dm(String dffwyt2dm) {
        this.dffwyt2dm = dffwyt2dm;
    }

    public String getDffwyt2mc() {
        return dffwyt2mc;
    }

    public void setDffwyt2mc(String dffwyt2mc) {
        this.dffwyt2mc = dffwyt2mc;
    }

    public String getDffwyt3dm() {
        return dffwyt3dm;
    }

    public void setDffwyt3dm(String dffwyt3dm) {
        this.dffwyt3dm = dffwyt3dm;
    }

    public String getDffwyt3mc() {
        return dffwyt3mc;
    }

    public void setDffwyt3mc(String dffwyt3mc) {
        this.dffwyt3mc = dffwyt3mc;
    }

    public String getDffwlxdm() {
        return dffwlxdm;
    }

    public void setDffwlxdm(String dffwlxdm) {
        this.dffwlxdm = dffwlxdm;
    }

    public String getDffwlxmc() {
        return dffwlxmc;
    }

    public void setDffwlxmc(String dffwlxmc) {
        this.dffwlxmc = dffwlxmc;
    }

    public String getDffwxzdm() {
        return dffwxzdm;
    }

    public void setDffwxzdm(String dffwxzdm) {
        this.dffwxzdm = dffwxzdm;
    }

    public String getDffwxzmc() {
        return dffwxzmc;
    }

    public void setDffwxzmc(String dffwxzmc) {
        this.dffwxzmc = dffwxzmc;
    }
}
