/*
 * Holds one row of the tj_djclsj table as a plain bean: a key field qhdm, then qhmc, fdm and a
 * long run of per-category text values, each with a matching getter and setter pair. No method
 * computes or checks anything. Each setter stores its argument as given, null included, and each
 * getter returns the stored reference. Every field is a String, including those that look like
 * counts, so any sum or comparison must parse the text first. An empty or non-numeric value is
 * kept exactly as it arrives.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The javax.persistence table name ties this class to tj_djclsj; changing it points every mapping
 * of this class at a different table.
 */
@Table(name = "tj_djclsj")
public class GqxdjClsj {

    /**
     * qhdm is the identifier, so two beans with the same qhdm describe the same row.
     */
    @Id
    private String qhdm;
    private String qhmc;
    private String fdm;
    private String gyjsydsyq;
    private String gyjsydsyqfwsyq;
    private String zjdsyq;
    private String zjdjfwsyq;
    private String jtjsyd;
    private String jtjsydjfwsyq;
    private String jttdsyq;
    private String gytdsyq;
    private String lq;
    private String gynyd;
    private String jtnyd;
    private String cysyq;
    /**
     * The underscore is part of the property name, since the accessors are getCbjyq_zs and
     * setCbjyq_zs. Anything that binds by JavaBeans property name sees cbjyq_zs and stops matching
     * if the field or the accessors are renamed on only one side.
     */
    private String cbjyq_zs;
    private String gd;
    private String cd;
    private String qtnyd;
    private String gyjsydsyqgzwsyq;
    /**
     * jsyd4, jsyd6 and jsyd8 differ only by their digit; they are separate fields with independent
     * accessors, not an indexed list.
     */
    private String jsyd4;
    private String jsyd6;
    private String jsyd8;
    private String djslzj;

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public String getFdm() {
        return fdm;
    }

    public void setFdm(String fdm) {
        this.fdm = fdm;
    }

    public String getGyjsydsyq() {
        return gyjsydsyq;
    }

    public void setGyjsydsyq(String gyjsydsyq) {
        this.gyjsydsyq = gyjsydsyq;
    }

    public String getGyjsydsyqfwsyq() {
        return gyjsydsyqfwsyq;
    }

    public void setGyjsydsyqfwsyq(String gyjsydsyqfwsyq) {
        this.gyjsydsyqfwsyq = gyjsydsyqfwsyq;
    }

    public String getZjdsyq() {
        return zjdsyq;
    }

    public void setZjdsyq(String zjdsyq) {
        this.zjdsyq = zjdsyq;
    }

    public String getZjdjfwsyq() {
        return zjdjfwsyq;
    }

    public void setZjdjfwsyq(String zjdjfwsyq) {
        this.zjdjfwsyq = zjdjfwsyq;
    }

    public String getJtjsyd() {
        return jtjsyd;
    }

    public void setJtjsyd(String jtjsyd) {
        this.jtjsyd = jtjsyd;
    }

    public String getJtjsydjfwsyq() {
        return jtjsydjfwsyq;
    }

    public void setJtjsydjfwsyq(String jtjsydjfwsyq) {
        this.jtjsydjfwsyq = jtjsydjfwsyq;
    }

    public String getJttdsyq() {
        return jttdsyq;
    }

    public void setJttdsyq(String jttdsyq) {
        this.jttdsyq = jttdsyq;
    }

    public String getGytdsyq() {
        return gytdsyq;
    }

    public void setGytdsyq(String gytdsyq) {
        this.gytdsyq = gytdsyq;
    }

    public String getLq() {
        return lq;
    }

    public void setLq(String lq) {
        this.lq = lq;
    }

    public String getGynyd() {
        return gynyd;
    }

    public void setGynyd(String gynyd) {
        this.gynyd = gynyd;
    }

    public String getJtnyd() {
        return jtnyd;
    }

    public void setJtnyd(String jtnyd) {
        this.jtnyd = jtnyd;
    }

    public String getCysyq() {
        return cysyq;
    }

    public void setCysyq(String cysyq) {
        this.cysyq = cysyq;
    }

    public String getCbjyq_zs() {
        return cbjyq_zs;
    }

    public void setCbjyq_zs(String cbjyq_zs) {
        this.cbjyq_zs = cbjyq_zs;
    }

    public String getGd() {
        return gd;
    }

    public void setGd(String gd) {
        this.gd = gd;
    }

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getQtnyd() {
        return qtnyd;
    }

    public void setQtnyd(String qtnyd) {
        this.qtnyd = qtnyd;
    }

    public String getGyjsydsyqgzwsyq() {
        return gyjsydsyqgzwsyq;
    }

    public void setGyjsydsyqgzwsyq(String gyjsydsyqgzwsyq) {
        this.gyjsydsyqgzwsyq = gyjsydsyqgzwsyq;
    }

    public String getJsyd4() {
        return jsyd4;
    }

    public void setJsyd4(String jsyd4) {
        this.jsyd4 = jsyd4;
    }

    public String getJsyd6() {
        return jsyd6;
    }

    public void setJsyd6(String jsyd6) {
        this.jsyd6 = jsyd6;
    }

    public String getJsyd8() {
        return jsyd8;
    }

    public void setJsyd8(String jsyd8) {
        this.jsyd8 = jsyd8;
    }

    public String getDjslzj() {
        return djslzj;
    }

    public void setDjslzj(String djslzj) {
        this.djslzj = djslzj;
    }
}
