/*
 * Maps one ZS_PH row, keyed by phid, to a type code, a String value and a Date. ZsPhjl carries a
 * phlx field of the same name.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 配号：各类号段已配到的最大号（表 ZS_PH）
 */
@Table(name = "ZS_PH")
public class ZsPh implements Serializable {
    @Id
    private String phid;
    private String phlx;
    /**
     * zdhd is a String, so if it holds digits, text order puts "9" after "10". Compare it
     * numerically before treating one value as larger.
     */
    private String zdhd;
    private Date gxsj;

    public String getPhid() {
        return phid;
    }

    public void setPhid(String phid) {
        this.phid = phid;
    }

    public String getPhlx() {
        return phlx;
    }

    public void setPhlx(String phlx) {
        this.phlx = phlx;
    }

    public String getZdhd() {
        return zdhd;
    }

    public void setZdhd(String zdhd) {
        this.zdhd = zdhd;
    }

    public Date getGxsj() {
        return gxsj;
    }

    public void setGxsj(Date gxsj) {
        this.gxsj = gxsj;
    }
}
