/*
 * Holds one GX_JK_RZ row keyed by id, with czsj as a Date and jkmc, czyh and cxywlb as Strings.
 * cxywlb shares its name with the parameter of JgxxMapper.getYwlbjg.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_JK_RZ")
public class GxJkRz implements Serializable {

    @Id
    private String id;
    /**
     * czsj is the only Date field; the others are Strings and may be null.
     */
    private Date czsj;
    private String jkmc;
    private String czyh;
    private String cxywlb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCzsj() {
        return czsj;
    }

    public void setCzsj(Date czsj) {
        this.czsj = czsj;
    }

    public String getJkmc() {
        return jkmc;
    }

    public void setJkmc(String jkmc) {
        this.jkmc = jkmc;
    }

    public String getCzyh() {
        return czyh;
    }

    public void setCzyh(String czyh) {
        this.czyh = czyh;
    }

    public String getCxywlb() {
        return cxywlb;
    }

    public void setCxywlb(String cxywlb) {
        this.cxywlb = cxywlb;
    }
}
