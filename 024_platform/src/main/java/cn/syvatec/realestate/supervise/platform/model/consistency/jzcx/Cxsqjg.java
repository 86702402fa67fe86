/*
 * Container grouping eleven lists of GxPe records, one list per record type, so a single object
 * carries every result list of one reply. It is reached through Data.getCxsqjg, and Data itself
 * through ResponseObject.getData. Each list starts null rather than empty, so callers must test
 * for null before iterating. The setters keep the caller's list reference, so later changes to
 * that list show through the getter.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency.jzcx;

import java.util.List;

public class Cxsqjg {
    /**
     * The first seven lists, tdsyq through nydsyq, hold types that carry bdcqzh and qllx.
     */
    private List<GxPeTdsyq> tdsyq;
    private List<GxPeJsydsyq> jsydsyq;
    private List<GxPeFdcq> fdcq;
    private List<GxPeHysyq> hysyq;
    private List<GxPeGjzwsyq> gjzwsyq;
    private List<GxPeLq> lq;
    private List<GxPeNydsyq> nydsyq;
    /**
     * From dyaq on, the element types have no qllx. GxPeDyaq, GxPeYg and GxPeYy hold bdcdjzmh and
     * GxPeCf holds cfwh in place of bdcqzh.
     */
    private List<GxPeDyaq> dyaq;
    /**
     * cfdj, ygdj and yydj are named differently from their element types GxPeCf, GxPeYg and
     * GxPeYy, so a mapper that binds by bean property uses the property names cfdj, ygdj and yydj.
     */
    private List<GxPeCf> cfdj;
    private List<GxPeYg> ygdj;
    private List<GxPeYy> yydj;

    public List<GxPeTdsyq> getTdsyq() {
        return tdsyq;
    }

    public void setTdsyq(List<GxPeTdsyq> tdsyq) {
        this.tdsyq = tdsyq;
    }

    public List<GxPeJsydsyq> getJsydsyq() {
        return jsydsyq;
    }

    public void setJsydsyq(List<GxPeJsydsyq> jsydsyq) {
        this.jsydsyq = jsydsyq;
    }

    public List<GxPeFdcq> getFdcq() {
        return fdcq;
    }

    public void setFdcq(List<GxPeFdcq> fdcq) {
        this.fdcq = fdcq;
    }

    public List<GxPeHysyq> getHysyq() {
        return hysyq;
    }

    public void setHysyq(List<GxPeHysyq> hysyq) {
        this.hysyq = hysyq;
    }

    public List<GxPeGjzwsyq> getGjzwsyq() {
        return gjzwsyq;
    }

    public void setGjzwsyq(List<GxPeGjzwsyq> gjzwsyq) {
        this.gjzwsyq = gjzwsyq;
    }

    public List<GxPeLq> getLq() {
        return lq;
    }

    public void setLq(List<GxPeLq> lq) {
        this.lq = lq;
    }

    public List<GxPeNydsyq> getNydsyq() {
        return nydsyq;
    }

    public void setNydsyq(List<GxPeNydsyq> nydsyq) {
        this.nydsyq = nydsyq;
    }

    public List<GxPeDyaq> getDyaq() {
        return dyaq;
    }

    public void setDyaq(List<GxPeDyaq> dyaq) {
        this.dyaq = dyaq;
    }

    public List<GxPeCf> getCfdj() {
        return cfdj;
    }

    public void setCfdj(List<GxPeCf> cfdj) {
        this.cfdj = cfdj;
    }

    public List<GxPeYg> getYgdj() {
        return ygdj;
    }

    public void setYgdj(List<GxPeYg> ygdj) {
        this.ygdj = ygdj;
    }

    public List<GxPeYy> getYydj() {
        return yydj;
    }

    public void setYydj(List<GxPeYy> yydj) {
        this.yydj = yydj;
    }
}
