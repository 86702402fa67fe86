/*
 * Row bean for the GX_QXHJXX table. It holds an @Id string key, the hjsj timestamp, six Integer
 * counters and the xzqhdm code. Its getters and setters only store and return fields, with no
 * checks, defaults or derived values.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_QXHJXX")
public class GxQxhjxx implements Serializable {

    /**
     * id is the primary key that persistence uses for lookups and updates. Nothing in this class
     * generates it, so it stays null until setId runs.
     */
    @Id
    private String id;
    /**
     * hjsj is a mutable java.util.Date that is stored and returned as the same instance, so
     * changing the returned object changes this bean too.
     */
    private Date hjsj;
    /**
     * The counters are boxed Integer, so each starts as null, not 0. A null and a zero count stay
     * different, and unboxing a null one, for example while summing, throws NullPointerException.
     */
    private Integer clfmmzydjsl;
    private Integer dydjsl;
    private Integer spfmmzydjsl;
    private Integer dtslzywl;
    private Integer ljzmsl;
    private Integer ljzssl;
    private String xzqhdm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getHjsj() {
        return hjsj;
    }

    public void setHjsj(Date hjsj) {
        this.hjsj = hjsj;
    }

    public Integer getClfmmzydjsl() {
        return clfmmzydjsl;
    }

    public void setClfmmzydjsl(Integer clfmmzydjsl) {
        this.clfmmzydjsl = clfmmzydjsl;
    }

    public Integer getDydjsl() {
        return dydjsl;
    }

    public void setDydjsl(Integer dydjsl) {
        this.dydjsl = dydjsl;
    }

    public Integer getSpfmmzydjsl() {
        return spfmmzydjsl;
    }

    public void setSpfmmzydjsl(Integer spfmmzydjsl) {
        this.spfmmzydjsl = spfmmzydjsl;
    }

    public Integer getDtslzywl() {
        return dtslzywl;
    }

    public void setDtslzywl(Integer dtslzywl) {
        this.dtslzywl = dtslzywl;
    }

    public Integer getLjzmsl() {
        return ljzmsl;
    }

    public void setLjzmsl(Integer ljzmsl) {
        this.ljzmsl = ljzmsl;
    }

    public Integer getLjzssl() {
        return ljzssl;
    }

    public void setLjzssl(Integer ljzssl) {
        this.ljzssl = ljzssl;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }
}
