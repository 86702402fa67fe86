/*
 * Declares the same twelve fields, annotations and accessors as BdcBaLjz, but extends BaLjzLs. A
 * change to the extra attributes of one class needs the same edit in the other to keep their XML
 * alike. The fields form three structure slots and three use slots, each a code (dm) and name (mc)
 * pair marked @XmlAttribute. Every method reads or writes exactly one field, so no call depends on
 * another, and pairs and slots stay consistent only if callers fill them that way.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaLjzLs;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * @description 逻辑幢信息历史表
 */
public class BdcBaLjzLs extends BaLjzLs {

    @Nullable
    @XmlAttribute
        private String dffwjg1dm;/*地方房屋结构1代码*/
    @Nullable
    @XmlAttribute
        private String dffwjg1mc;/*地方房屋结构1名称*/
    @Nullable
    @XmlAttribute
        private String dffwjg2dm;/*地方房屋结构2代码*/
    @Nullable
    @XmlAttribute
        private String dffwjg2mc;/*地方房屋结构2名称*/
    @Nullable
    @XmlAttribute
        private String dffwjg3dm;/*地方房屋结构3代码*/
    @Nullable
    @XmlAttribute
        private String dffwjg3mc;/*地方房屋结构3名称*/
    /**
     * The use slots carry the same attribute names as in BdcBaLjz and BdcBaHLs. Renaming one of
     * them here changes the XML attribute name this class produces.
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
     * Returns null until a setter or unmarshalling has assigned a value.
     */
    public String getDffwjg1dm() {
        return dffwjg1dm;
    }

    /**
     * Plain assignment with no checks. The matching name field keeps its previous value.
     */
    public void setDffwjg1dm(String dffwjg1dm) {
        this.dffwjg1dm = dffwjg1dm;
    }

    public String getDffwjg1mc() {
        return dffwjg1mc;
    }

    public void setDffwjg1mc(String dffwjg1mc) {
        this.dffwjg1mc = dffwjg1mc;
    }

    public String getDffwjg2dm() {
        return dffwjg2dm;
    }

    public void setDffwjg2dm(String dffwjg2dm) {
        this.dffwjg2dm = dffwjg2dm;
    }

    public String getDffwjg2mc() {
        return dffwjg2mc;
    }

    public void setDffwjg2mc(String dffwjg2mc) {
        this.dffwjg2mc = dffwjg2mc;
    }

    public String getDffwjg3dm() {
        return dffwjg3dm;
    }

    public void setDffwjg3dm(String dffwjg3dm) {
        this.dffwjg3dm = dffwjg3dm;
    }

    public String getDffwjg3mc() {
        return dffwjg3mc;
    }

    public void setDffwjg3mc(String dffwjg3mc) {
        this.dffwjg3mc = dffwjg3mc;
    }

    /**
     * Returns only slot 1. A null here says nothing about whether slot 2 or slot 3 is filled.
     */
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

    /**
     * This is the last setter. Setting null drops the attribute from later marshalled output.
     */
    public void setDffwyt3mc(String dffwyt3mc) {
        this.dffwyt3mc = dffwyt3mc;
    }
}
