/*
 * Maps rows of the BA_BW_ERROR_LOG table to a mutable JPA entity with seven fields, each read and
 * written through a plain getter and setter that does no checking, so every field accepts null.
 */
package cn.syvatec.realestate.supervise.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BA_BW_ERROR_LOG")
public class BaBwErrorLog {
    /**
     * JPA creates instances through this no-argument constructor before it fills the fields, so
     * the constructor must stay if others are added.
     */
    public BaBwErrorLog() {

    }

    /**
     * No generation strategy is declared, so the caller has to assign id before the entity is
     * persisted.
     */
    @Id
    private String id;
    private String bwid;
    private String filename;
    private String errorMsg;
    private Date sjgxsj;
    private String type;
    /**
     * Kept as a String rather than a boolean, so whatever flag text the caller sets is stored
     * unchanged.
     */
    private String hadHandled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBwid() {
        return bwid;
    }

    public void setBwid(String bwid) {
        this.bwid = bwid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHadHandled() {
        return hadHandled;
    }

    public void setHadHandled(String hadHandled) {
        this.hadHandled = hadHandled;
    }
}
