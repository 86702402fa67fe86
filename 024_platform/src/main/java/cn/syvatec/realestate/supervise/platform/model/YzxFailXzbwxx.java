/*
 * JPA entity for table BA_YZXFAILXZBWXX, keyed by id, holding five text fields that are set
 * together through its only constructor and can be changed afterwards through setters.
 */
package cn.syvatec.realestate.supervise.platform.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BA_YZXFAILXZBWXX")
public class YzxFailXzbwxx {

    @Id
    private String id;

    private String xzid;

    private String bdcdyh;

    private String bdcqzh;

    private String xzlx;

    /**
     * Arguments go in the order id, xzid, bdcdyh, bdcqzh, xzlx; all five are String, so swapping
     * two compiles silently and stores values in the wrong columns. No value is checked, so null
     * is accepted for any of them.
     */
    public YzxFailXzbwxx(String id, String xzid, String bdcdyh, String bdcqzh, String xzlx) {
        this.id = id;
        this.xzid = xzid;
        this.bdcdyh = bdcdyh;
        this.bdcqzh = bdcqzh;
        this.xzlx = xzlx;
    }

    public String getXzlx() {
        return xzlx;
    }

    public void setXzlx(String xzlx) {
        this.xzlx = xzlx;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXzid() {
        return xzid;
    }

    public void setXzid(String xzid) {
        this.xzid = xzid;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

}
