/*
 * Plain bean for one GX_CBRXX row; javax.persistence annotations give the table and the @Id, and
 * fields without @Column take their column names from the field names. Every field is a String,
 * and the accessors neither copy nor check values.
 */
package cn.syvatec.realestate.supervise.court.entity;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "GX_CBRXX")
public class GxCbrxx {
    @Id
    private String id;
    private String cbrmc;
    private String cxjgbs;
    /**
     * This is the key that GxCbrxxMapper.selectCbrxxByGzzbh looks rows up by; GxCxsq has a field
     * with the same name.
     */
    private String gzzbh;
    private String gzzwjgs;
    private String gzzwjlj;
    /**
     * Second group of fields, parallel to gzzbh, gzzwjgs and gzzwjlj, with the same bh, wjgs and
     * wjlj suffixes.
     */
    private String gwzbh;
    private String gwzwjgs;
    private String gwzwjlj;
    private String zt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
