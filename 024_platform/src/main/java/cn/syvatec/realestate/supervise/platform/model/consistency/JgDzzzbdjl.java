/*
 * Maps to table JG_DZZZBDJL via @Table, with an id key, String bdjg, dwdm and bdcqzh, an Integer
 * bdls and a Date bdsj, each behind plain accessors.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_DZZZBDJL")
public class JgDzzzbdjl {
    private String bdjg;
    @Id
    private String id;
    /**
     * bdls is a boxed Integer, so it reads null until set, and unboxing it before then throws a
     * NullPointerException.
     */
    private Integer bdls;
    private String dwdm;
    /**
     * The Date is kept as the instance given and returned the same way, not copied.
     */
    private Date bdsj;
    private String bdcqzh;

    public String getBdjg() {
        return bdjg;
    }

    public void setBdjg(String bdjg) {
        this.bdjg = bdjg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getBdls() {
        return bdls;
    }

    public void setBdls(Integer bdls) {
        this.bdls = bdls;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public Date getBdsj() {
        return bdsj;
    }

    public void setBdsj(Date bdsj) {
        this.bdsj = bdsj;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }
}
