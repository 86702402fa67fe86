/*
 * Holds one GX_QX row with id as its @Id key. QxxxMapper fetches it by xzqhdm through
 * getJrGxQxByQxdm or by id through selectById, and passes whole instances to addInfo and
 * updateInfo. No serialVersionUID is declared.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_QX")
public class GxQx implements Serializable {

    /**
     * Declared apart from the rest with no annotation; QxxxMapper.changeJrzt takes its inputs from
     * a map, not from this object.
     */
    private String jrzt;


    @Id
    private String id;
    private String xzqhdm;
    private String xzqhmc;
    private String jryhm;
    private String jrmm;
    /**
     * jrsj is the only Date field.
     */
    private Date jrsj;
    private String fzr;
    private String bz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public String getJryhm() {
        return jryhm;
    }

    public void setJryhm(String jryhm) {
        this.jryhm = jryhm;
    }

    public String getJrmm() {
        return jrmm;
    }

    public void setJrmm(String jrmm) {
        this.jrmm = jrmm;
    }

    public Date getJrsj() {
        return jrsj;
    }

    public void setJrsj(Date jrsj) {
        this.jrsj = jrsj;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getJrzt() {
        return jrzt;
    }

    public void setJrzt(String jrzt) {
        this.jrzt = jrzt;
    }

    /**
     * Prints every field except jrmm; a new field appears in this text only if it is added here by
     * hand.
     */
    @Override
    public String toString() {
        return "GxQx{" +
                "id='" + id + '\'' +
                ", xzqhdm='" + xzqhdm + '\'' +
                ", xzqhmc='" + xzqhmc + '\'' +
                ", jryhm='" + jryhm + '\'' +
                ", jrsj=" + jrsj +
                ", fzr='" + fzr + '\'' +
                ", bz='" + bz + '\'' +
                ", jrzt='" + jrzt + '\'' +
                '}';
    }
}
