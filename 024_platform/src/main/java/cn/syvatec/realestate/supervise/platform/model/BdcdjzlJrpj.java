/*
 * Holds one node of a tree: qhjb, qhmc, qhdm and fdm strings, a set of Integer counts with String
 * companions, and a LinkedList of child nodes of the same type. Callers build the tree by filling
 * children. Nothing here links nodes, sums child counts into a parent or computes the String
 * fields from the Integers, so every value is exactly what the caller set.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.LinkedList;
public class BdcdjzlJrpj {
    private String qhjb;
    /**
     * Integer fields are boxed and start null; reading one into an int without a null check throws
     * a NullPointerException.
     */
    private Integer sjjrdbl;
    private Integer dbrzjzdbl;
    private Integer xcsl;
    /**
     * Each field ending in zb is a String kept beside the Integer field with the same stem (xcsl,
     * jsxsx1, jsxsx2, jsxsx3); no code here keeps the two in step.
     */
    private String xcslzb;
    private Integer jsxsxzsl;
    private Integer jsxsx1;
    private String jsxsx1zb;
    private Integer jsxsx2;
    private String jsxsx2zb;
    private Integer jsxsx3;
    private String jsxsx3zb;
    /**
     * children holds nodes of this same class, so the structure can nest to any depth; it is null
     * until set, and the setter keeps the passed list itself, so later changes to that list show
     * up here.
     */
    private LinkedList<BdcdjzlJrpj> children;
    private String qhmc;
    private Integer wsbdbrzxqs;
    private Integer wsbsjxqs;
    private String fdm;
    private String qhdm;
    /**
     * jsxsx4 is an Integer but its companion sfjsxsx4 is a String without the zb suffix, unlike
     * the pairs above.
     */
    private Integer jsxsx4;
    private String sfjsxsx4;

    public String getQhjb() {
        return qhjb;
    }

    public void setQhjb(String qhjb) {
        this.qhjb = qhjb;
    }

    public Integer getSjjrdbl() {
        return sjjrdbl;
    }

    public void setSjjrdbl(Integer sjjrdbl) {
        this.sjjrdbl = sjjrdbl;
    }

    public Integer getDbrzjzdbl() {
        return dbrzjzdbl;
    }

    public void setDbrzjzdbl(Integer dbrzjzdbl) {
        this.dbrzjzdbl = dbrzjzdbl;
    }

    public Integer getXcsl() {
        return xcsl;
    }

    public void setXcsl(Integer xcsl) {
        this.xcsl = xcsl;
    }

    public String getXcslzb() {
        return xcslzb;
    }

    public void setXcslzb(String xcslzb) {
        this.xcslzb = xcslzb;
    }

    public Integer getJsxsxzsl() {
        return jsxsxzsl;
    }

    public void setJsxsxzsl(Integer jsxsxzsl) {
        this.jsxsxzsl = jsxsxzsl;
    }

    public Integer getJsxsx1() {
        return jsxsx1;
    }

    public void setJsxsx1(Integer jsxsx1) {
        this.jsxsx1 = jsxsx1;
    }

    public String getJsxsx1zb() {
        return jsxsx1zb;
    }

    public void setJsxsx1zb(String jsxsx1zb) {
        this.jsxsx1zb = jsxsx1zb;
    }

    public Integer getJsxsx2() {
        return jsxsx2;
    }

    public void setJsxsx2(Integer jsxsx2) {
        this.jsxsx2 = jsxsx2;
    }

    public String getJsxsx2zb() {
        return jsxsx2zb;
    }

    public void setJsxsx2zb(String jsxsx2zb) {
        this.jsxsx2zb = jsxsx2zb;
    }

    public Integer getJsxsx3() {
        return jsxsx3;
    }

    public void setJsxsx3(Integer jsxsx3) {
        this.jsxsx3 = jsxsx3;
    }

    public String getJsxsx3zb() {
        return jsxsx3zb;
    }

    public void setJsxsx3zb(String jsxsx3zb) {
        this.jsxsx3zb = jsxsx3zb;
    }

    public LinkedList<BdcdjzlJrpj> getChildren() {
        return children;
    }

    public void setChildren(LinkedList<BdcdjzlJrpj> children) {
        this.children = children;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public Integer getWsbdbrzxqs() {
        return wsbdbrzxqs;
    }

    public void setWsbdbrzxqs(Integer wsbdbrzxqs) {
        this.wsbdbrzxqs = wsbdbrzxqs;
    }

    public Integer getWsbsjxqs() {
        return wsbsjxqs;
    }

    public void setWsbsjxqs(Integer wsbsjxqs) {
        this.wsbsjxqs = wsbsjxqs;
    }

    public String getFdm() {
        return fdm;
    }

    public void setFdm(String fdm) {
        this.fdm = fdm;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public Integer getJsxsx4() {
        return jsxsx4;
    }

    public void setJsxsx4(Integer jsxsx4) {
        this.jsxsx4 = jsxsx4;
    }

    public String getSfjsxsx4() {
        return sfjsxsx4;
    }

    public void setSfjsxsx4(String sfjsxsx4) {
        this.sfjsxsx4 = sfjsxsx4;
    }
}
