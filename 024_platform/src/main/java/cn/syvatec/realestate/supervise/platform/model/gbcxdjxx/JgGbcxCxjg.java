/*
 * Maps one row of table JG_GBCX_CXJG through javax.persistence annotations, with id as its key and
 * every column held as a String. Because jzmj, jysj and jyjg are text, sorting them compares
 * characters, not values: "9" sorts after "10".
 */
package cn.syvatec.realestate.supervise.platform.model.gbcxdjxx;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_GBCX_CXJG")
public class JgGbcxCxjg {
    /**
     * Marks id as the primary-key column for annotation-aware mappers; no generation strategy is
     * declared on it.
     */
    @Id
    private String id;
    private String jbxxid;
    private String fcly;
    private String jtdz;
    private String jzmj;
    private String cqxz;
    private String jysj;
    private String jyjg;
    private String bz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJbxxid() {
        return jbxxid;
    }

    public void setJbxxid(String jbxxid) {
        this.jbxxid = jbxxid;
    }

    public String getFcly() {
        return fcly;
    }

    public void setFcly(String fcly) {
        this.fcly = fcly;
    }

    public String getJtdz() {
        return jtdz;
    }

    public void setJtdz(String jtdz) {
        this.jtdz = jtdz;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getCqxz() {
        return cqxz;
    }

    public void setCqxz(String cqxz) {
        this.cqxz = cqxz;
    }

    public String getJysj() {
        return jysj;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public String getJyjg() {
        return jyjg;
    }

    public void setJyjg(String jyjg) {
        this.jyjg = jyjg;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
