/*
 * JPA entity for table JG_YJBB, keyed by ywid, with nine String fields and a getter and setter for
 * each. It has no XML annotations and does not implement Serializable, unlike the ba_ entity
 * classes.
 */
package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="JG_YJBB")
public class JGYJBB {
    /**
     * ywid is the primary key and has no generator, so it must be filled in before persisting.
     */
    @Id
    private String ywid;
    private String tbdw;
    private String bblx;
    private String qkfl;
    /**
     * tbsj is a String rather than a Date, so whatever text is set is stored as it is, without
     * parsing.
     */
    private String tbsj;
    private String xzqdm;
    private String bbxxid;
    private String zfzt;
    private String thyy;

    public String getYwid() {
        return ywid;
    }

    public void setYwid(String ywid) {
        this.ywid = ywid;
    }

    public String getBblx() {
        return bblx;
    }

    public void setBblx(String bblx) {
        this.bblx = bblx;
    }

    public String getTbdw() {
        return tbdw;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public String getQkfl() {
        return qkfl;
    }

    public void setQkfl(String qkfl) {
        this.qkfl = qkfl;
    }

    public String getBbxxid() {
        return bbxxid;
    }

    public void setBbxxid(String bbxxid) {
        this.bbxxid = bbxxid;
    }

    public String getTbsj() {
        return tbsj;
    }

    public void setTbsj(String tbsj) {
        this.tbsj = tbsj;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getZfzt() {
        return zfzt;
    }

    public void setZfzt(String zfzt) {
        this.zfzt = zfzt;
    }

    public String getThyy() {
        return thyy;
    }

    /**
     * Like every setter here, this overwrites the field with no trimming or null check, so passing
     * null clears it.
     */
    public void setThyy(String thyy) {
        this.thyy = thyy;
    }
}
