/*
 * Maps one row of table BDC_ZH_TJXX: thirty-nine String columns keyed by nfjd, with a getter and
 * setter for each and no other logic. Every figure is text, so any sum, comparison or chart built
 * from it must parse each value first and decide what null or blank means.
 */
package cn.syvatec.realestate.supervise.platform.model.querybdcmodel;

import java.util.List;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "BDC_ZH_TJXX")
public class BdcZhTjxx {
    /**
     * The first eight fields all end in dj. Like the rest they are Strings, so "12" + "3"
     * concatenates to "123" rather than adding up to 15.
     */
    private String scdj;
    private String zydj;
    private String bgdj;
    private String zxdj;
    private String gzdj;
    private String yydj;
    private String ygdj;
    private String cfdj;
    /**
     * The ten fields from jttdsyq to gynydsyq form the next group. Some names extend others, such
     * as gyjsydsyqfwsyq extending gyjsydsyq, but each is its own column, and no value is derived
     * from another.
     */
    private String jttdsyq;
    private String gyjsydsyq;
    private String gyjsydsyqfwsyq;
    private String zjdsyq;
    private String zjdsyqfwsyq;
    private String jtjsydsyq;
    private String jtjsydsyqfwsyq;
    private String tdcbjyq;
    private String tdcbjyqslsyq;
    private String gynydsyq;
    /**
     * Fields ending in qnzj, qnjs, qm and qc come in sets of three with the prefixes zs, mj and
     * dyje. mjjeqm adds je where mjqnzj, mjqnjs and mjqc do not, so code that builds property
     * names from parts must special-case it.
     */
    private String zsqnzj;
    private String mjqnzj;
    private String dyjeqnzj;
    private String zsqnjs;
    private String mjqnjs;
    private String dyjeqnjs;
    private String zsqm;
    private String mjjeqm;
    private String dyjeqm;
    /**
     * nfjd alone identifies a row to annotation-aware mappers, so key-based selects and updates
     * address rows by its value even though it is declared mid-class.
     */
    @Id
    private String nfjd;
    private String zsqc;
    private String dyjeqc;
    private String mjqc;
    /**
     * bdcdiyadjzml and bdcdydiyizml differ only in letter order, so take care not to swap them;
     * the compiler cannot catch a swap because both are String.
     */
    private String bdcdiyadjzml;
    private String bdcdydiyizml;
    /**
     * The last six fields pair the qn and qm prefixes with the dj, mj and je suffixes; they are
     * separate columns from the zsqnzj-style fields above.
     */
    private String qndj;
    private String qnmj;
    private String qnje;
    private String qmdj;
    private String qmmj;
    private String qmje;

    /**
     * Returns the stored String as is; null means it was never set or was set to null.
     */
    public String getScdj() {
        return scdj;
    }

    public void setScdj(String scdj) {
        this.scdj = scdj;
    }

    public String getZydj() {
        return zydj;
    }

    public void setZydj(String zydj) {
        this.zydj = zydj;
    }

    public String getBgdj() {
        return bgdj;
    }

    public void setBgdj(String bgdj) {
        this.bgdj = bgdj;
    }

    public String getZxdj() {
        return zxdj;
    }

    public void setZxdj(String zxdj) {
        this.zxdj = zxdj;
    }

    public String getGzdj() {
        return gzdj;
    }

    public void setGzdj(String gzdj) {
        this.gzdj = gzdj;
    }

    public String getYydj() {
        return yydj;
    }

    public void setYydj(String yydj) {
        this.yydj = yydj;
    }

    public String getYgdj() {
        return ygdj;
    }

    public void setYgdj(String ygdj) {
        this.ygdj = ygdj;
    }

    public String getCfdj() {
        return cfdj;
    }

    public void setCfdj(String cfdj) {
        this.cfdj = cfdj;
    }

    public String getJttdsyq() {
        return jttdsyq;
    }

    public void setJttdsyq(String jttdsyq) {
        this.jttdsyq = jttdsyq;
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

    public String getZjdsyqfwsyq() {
        return zjdsyqfwsyq;
    }

    public void setZjdsyqfwsyq(String zjdsyqfwsyq) {
        this.zjdsyqfwsyq = zjdsyqfwsyq;
    }

    public String getJtjsydsyq() {
        return jtjsydsyq;
    }

    public void setJtjsydsyq(String jtjsydsyq) {
        this.jtjsydsyq = jtjsydsyq;
    }

    public String getJtjsydsyqfwsyq() {
        return jtjsydsyqfwsyq;
    }

    public void setJtjsydsyqfwsyq(String jtjsydsyqfwsyq) {
        this.jtjsydsyqfwsyq = jtjsydsyqfwsyq;
    }

    public String getTdcbjyq() {
        return tdcbjyq;
    }

    public void setTdcbjyq(String tdcbjyq) {
        this.tdcbjyq = tdcbjyq;
    }

    public String getTdcbjyqslsyq() {
        return tdcbjyqslsyq;
    }

    public void setTdcbjyqslsyq(String tdcbjyqslsyq) {
        this.tdcbjyqslsyq = tdcbjyqslsyq;
    }

    public String getGynydsyq() {
        return gynydsyq;
    }

    public void setGynydsyq(String gynydsyq) {
        this.gynydsyq = gynydsyq;
    }

    public String getZsqnzj() {
        return zsqnzj;
    }

    public void setZsqnzj(String zsqnzj) {
        this.zsqnzj = zsqnzj;
    }

    public String getMjqnzj() {
        return mjqnzj;
    }

    public void setMjqnzj(String mjqnzj) {
        this.mjqnzj = mjqnzj;
    }

    public String getDyjeqnzj() {
        return dyjeqnzj;
    }

    public void setDyjeqnzj(String dyjeqnzj) {
        this.dyjeqnzj = dyjeqnzj;
    }

    public String getZsqnjs() {
        return zsqnjs;
    }

    public void setZsqnjs(String zsqnjs) {
        this.zsqnjs = zsqnjs;
    }

    public String getMjqnjs() {
        return mjqnjs;
    }

    public void setMjqnjs(String mjqnjs) {
        this.mjqnjs = mjqnjs;
    }

    public String getDyjeqnjs() {
        return dyjeqnjs;
    }

    public void setDyjeqnjs(String dyjeqnjs) {
        this.dyjeqnjs = dyjeqnjs;
    }

    public String getZsqm() {
        return zsqm;
    }

    public void setZsqm(String zsqm) {
        this.zsqm = zsqm;
    }

    public String getMjjeqm() {
        return mjjeqm;
    }

    public void setMjjeqm(String mjjeqm) {
        this.mjjeqm = mjjeqm;
    }

    public String getDyjeqm() {
        return dyjeqm;
    }

    public void setDyjeqm(String dyjeqm) {
        this.dyjeqm = dyjeqm;
    }

    public String getNfjd() {
        return nfjd;
    }

    /**
     * Setting nfjd changes the row's key, so a key-based update then addresses the row with the
     * new value, not the one the object was loaded from.
     */
    public void setNfjd(String nfjd) {
        this.nfjd = nfjd;
    }

    public String getZsqc() {
        return zsqc;
    }

    public void setZsqc(String zsqc) {
        this.zsqc = zsqc;
    }

    public String getDyjeqc() {
        return dyjeqc;
    }

    public void setDyjeqc(String dyjeqc) {
        this.dyjeqc = dyjeqc;
    }

    public String getMjqc() {
        return mjqc;
    }

    public void setMjqc(String mjqc) {
        this.mjqc = mjqc;
    }

    public String getBdcdiyadjzml() {
        return bdcdiyadjzml;
    }

    public void setBdcdiyadjzml(String bdcdiyadjzml) {
        this.bdcdiyadjzml = bdcdiyadjzml;
    }

    public String getBdcdydiyizml() {
        return bdcdydiyizml;
    }

    public void setBdcdydiyizml(String bdcdydiyizml) {
        this.bdcdydiyizml = bdcdydiyizml;
    }

    public String getQndj() {
        return qndj;
    }

    public void setQndj(String qndj) {
        this.qndj = qndj;
    }

    public String getQnmj() {
        return qnmj;
    }

    public void setQnmj(String qnmj) {
        this.qnmj = qnmj;
    }

    public String getQnje() {
        return qnje;
    }

    public void setQnje(String qnje) {
        this.qnje = qnje;
    }

    public String getQmdj() {
        return qmdj;
    }

    public void setQmdj(String qmdj) {
        this.qmdj = qmdj;
    }

    public String getQmmj() {
        return qmmj;
    }

    public void setQmmj(String qmmj) {
        this.qmmj = qmmj;
    }

    public String getQmje() {
        return qmje;
    }

    public void setQmje(String qmje) {
        this.qmje = qmje;
    }
}
