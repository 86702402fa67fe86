/*
 * Holds four Date values, an Integer sfhbdj and a String id, with plain getters and setters and no
 * ordering check between the dates.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.Date;

public class GxYshjEsfblsctj {
    /**
     * Setters keep the Date passed in and getters hand it back, so a caller that mutates a
     * returned Date changes this object too.
     */
    private Date zyslsj;
    private Date dyslsj;
    private Date zydbsj;
    private Date dydbsj;
    private Integer sfhbdj;
    private String id;

    public Date getZyslsj() {
        return zyslsj;
    }

    public void setZyslsj(Date zyslsj) {
        this.zyslsj = zyslsj;
    }

    public Date getDyslsj() {
        return dyslsj;
    }

    public void setDyslsj(Date dyslsj) {
        this.dyslsj = dyslsj;
    }

    public Date getZydbsj() {
        return zydbsj;
    }

    public void setZydbsj(Date zydbsj) {
        this.zydbsj = zydbsj;
    }

    public Date getDydbsj() {
        return dydbsj;
    }

    public void setDydbsj(Date dydbsj) {
        this.dydbsj = dydbsj;
    }

    public Integer getSfhbdj() {
        return sfhbdj;
    }

    public void setSfhbdj(Integer sfhbdj) {
        this.sfhbdj = sfhbdj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
