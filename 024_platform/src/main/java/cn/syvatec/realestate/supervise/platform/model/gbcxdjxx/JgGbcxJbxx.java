/*
 * Maps one row of table JG_GBCX_JBXX, with every column a String. The key is id, declared fourth
 * rather than first, so mappers must find the key by its @Id annotation, not by position.
 */
package cn.syvatec.realestate.supervise.platform.model.gbcxdjxx;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_GBCX_JBXX")
public class JgGbcxJbxx {
    private String qxdm;
    private String cxrmc;
    private String cxrzjh;
    /**
     * Only annotated field; qxdm, cxrmc and the other fields map as ordinary columns.
     */
    @Id
    private String id;
    private String xh;
    private String cxrxb;
    private String fccxd;
    /**
     * tbsj is a String, not a Date, so no time format is checked when it is set.
     */
    private String tbsj;
    private String pch;

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getCxrmc() {
        return cxrmc;
    }

    public void setCxrmc(String cxrmc) {
        this.cxrmc = cxrmc;
    }

    public String getCxrzjh() {
        return cxrzjh;
    }

    public void setCxrzjh(String cxrzjh) {
        this.cxrzjh = cxrzjh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getCxrxb() {
        return cxrxb;
    }

    public void setCxrxb(String cxrxb) {
        this.cxrxb = cxrxb;
    }

    public String getFccxd() {
        return fccxd;
    }

    public void setFccxd(String fccxd) {
        this.fccxd = fccxd;
    }

    public String getTbsj() {
        return tbsj;
    }

    public void setTbsj(String tbsj) {
        this.tbsj = tbsj;
    }

    public String getPch() {
        return pch;
    }

    public void setPch(String pch) {
        this.pch = pch;
    }
}
