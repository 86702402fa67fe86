/*
 * Holds one GX_CBRXX row. Only id carries @Id, and every field is a String, so instances serialize
 * completely with Java serialization. No toString is defined, so printing an instance shows only
 * the class name and hash code. No serialVersionUID is declared, so changing the field set breaks
 * reading back older serialized instances.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_CBRXX")
public class GxCbrxx implements Serializable {

    /**
     * The nine fields declared above id have no annotations. gzzbh, gzzwjgs and gzzwjlj pair with
     * gwzbh, gwzwjgs and gwzwjlj by suffix, and gzzbh also appears on GxCxsq.
     */
    private String gzzbh;

    private String gzzwjgs;

    private String gzzwjlj;

    private String gwzbh;

    private String gwzwjgs;

    private String gwzwjlj;

    private String cbrmc;

    private String cxjgbs;

    private String zt;


    @Id
    private String id;
    /**
     * cxsqdh and wjlj are plain Strings like the rest; nothing here checks their format or
     * requires them to be present.
     */
    private String cxsqdh;
    private String cbrxm;
    private String cbrzjhm;
    private String wjlj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCxsqdh() {
        return cxsqdh;
    }

    public void setCxsqdh(String cxsqdh) {
        this.cxsqdh = cxsqdh;
    }

    public String getCbrxm() {
        return cbrxm;
    }

    public void setCbrxm(String cbrxm) {
        this.cbrxm = cbrxm;
    }

    public String getCbrzjhm() {
        return cbrzjhm;
    }

    public void setCbrzjhm(String cbrzjhm) {
        this.cbrzjhm = cbrzjhm;
    }

    public String getWjlj() {
        return wjlj;
    }

    public void setWjlj(String wjlj) {
        this.wjlj = wjlj;
    }

    public String getGzzbh() {
        return gzzbh;
    }

    public void setGzzbh(String gzzbh) {
        this.gzzbh = gzzbh;
    }

    public String getGzzwjgs() {
        return gzzwjgs;
    }

    public void setGzzwjgs(String gzzwjgs) {
        this.gzzwjgs = gzzwjgs;
    }

    public String getGzzwjlj() {
        return gzzwjlj;
    }

    public void setGzzwjlj(String gzzwjlj) {
        this.gzzwjlj = gzzwjlj;
    }

    public String getGwzbh() {
        return gwzbh;
    }

    public void setGwzbh(String gwzbh) {
        this.gwzbh = gwzbh;
    }

    public String getGwzwjgs() {
        return gwzwjgs;
    }

    public void setGwzwjgs(String gwzwjgs) {
        this.gwzwjgs = gwzwjgs;
    }

    public String getGwzwjlj() {
        return gwzwjlj;
    }

    public void setGwzwjlj(String gwzwjlj) {
        this.gwzwjlj = gwzwjlj;
    }

    public String getCbrmc() {
        return cbrmc;
    }

    public void setCbrmc(String cbrmc) {
        this.cbrmc = cbrmc;
    }

    public String getCxjgbs() {
        return cxjgbs;
    }

    public void setCxjgbs(String cxjgbs) {
        this.cxjgbs = cxjgbs;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
