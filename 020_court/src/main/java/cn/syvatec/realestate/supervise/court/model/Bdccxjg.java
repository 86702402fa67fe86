/*
 * Result of one query request, bound by JAXB through field access, so each field maps to the
 * upper-case element named in its @XmlElement and the accessors play no part in binding. Each kind
 * of list has its own wrapper field. An element missing from the XML leaves its field null, and a
 * null field is left out when marshalling. The class has no @XmlRootElement, so it is read and
 * written only inside an enclosing element or through a JAXBElement.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 一条查询请求的结果：各类权利按共享系统返回的键（cfdj、dyaq...）放入对应列表
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Bdccxjg {
    /**
     * Holds the text of <CXQQDH> as a String, with no format check.
     */
    @XmlElement(name = "CXQQDH")
    private String cxqqdh;
    /**
     * RESULT is kept as plain text and is not checked or converted here.
     */
    @XmlElement(name = "RESULT")
    private String result;
    /**
     * Nine wrapper fields follow, from CFDJLIST to LQLIST; each binds one element on its own, so
     * whether one is present says nothing about the other eight.
     */
    @XmlElement(name = "CFDJLIST")
    private CfdjList cfdjList;
    @XmlElement(name = "DYAQLIST")
    private DyaqList dyaqList;
    @XmlElement(name = "FDCQLIST")
    private FdcqList fdcqList;
    @XmlElement(name = "YGDJLIST")
    private YgdjList ygdjList;
    @XmlElement(name = "TDSYQLIST")
    private TdsyqList tdsyqList;
    @XmlElement(name = "JSYDSYQLIST")
    private JsydsyqList jsydsyqList;
    @XmlElement(name = "HYSYQLIST")
    private HysyqList hysyqList;
    @XmlElement(name = "GJZWSYQLIST")
    private GjzwsyqList gjzwsyqList;
    @XmlElement(name = "LQLIST")
    private LqList lqList;

    /**
     * The getters and setters pass references through unchanged, so the wrapper objects are shared
     * with callers, not copied.
     */
    public String getCxqqdh() {
        return cxqqdh;
    }

    public void setCxqqdh(String cxqqdh) {
        this.cxqqdh = cxqqdh;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public CfdjList getCfdjList() {
        return cfdjList;
    }

    public void setCfdjList(CfdjList cfdjList) {
        this.cfdjList = cfdjList;
    }

    public DyaqList getDyaqList() {
        return dyaqList;
    }

    public void setDyaqList(DyaqList dyaqList) {
        this.dyaqList = dyaqList;
    }

    public FdcqList getFdcqList() {
        return fdcqList;
    }

    public void setFdcqList(FdcqList fdcqList) {
        this.fdcqList = fdcqList;
    }

    public YgdjList getYgdjList() {
        return ygdjList;
    }

    public void setYgdjList(YgdjList ygdjList) {
        this.ygdjList = ygdjList;
    }

    public TdsyqList getTdsyqList() {
        return tdsyqList;
    }

    public void setTdsyqList(TdsyqList tdsyqList) {
        this.tdsyqList = tdsyqList;
    }

    public JsydsyqList getJsydsyqList() {
        return jsydsyqList;
    }

    public void setJsydsyqList(JsydsyqList jsydsyqList) {
        this.jsydsyqList = jsydsyqList;
    }

    public HysyqList getHysyqList() {
        return hysyqList;
    }

    public void setHysyqList(HysyqList hysyqList) {
        this.hysyqList = hysyqList;
    }

    public GjzwsyqList getGjzwsyqList() {
        return gjzwsyqList;
    }

    public void setGjzwsyqList(GjzwsyqList gjzwsyqList) {
        this.gjzwsyqList = gjzwsyqList;
    }

    public LqList getLqList() {
        return lqList;
    }

    public void setLqList(LqList lqList) {
        this.lqList = lqList;
    }
}
