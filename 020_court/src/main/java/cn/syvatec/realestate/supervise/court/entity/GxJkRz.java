/*
 * Plain bean for one GX_JK_RZ row, keyed by the String id, with a Date czsj and the strings jkmc
 * and czyh; its table and key come from javax.persistence annotations.
 */
package cn.syvatec.realestate.supervise.court.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "GX_JK_RZ")
public class GxJkRz {
    @Id
    private String id;
    /**
     * Stored and returned as the same Date instance, with no copy made.
     */
    private Date czsj;
    private String jkmc;
    private String czyh;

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
}
