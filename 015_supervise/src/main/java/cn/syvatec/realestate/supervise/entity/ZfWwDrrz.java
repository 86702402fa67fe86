/*
 * Describes one ZF_WW_DRRZ row: an id, drrxm, drwjmc, a Date drsj and drzt, each with a plain
 * getter and setter.
 */
package cn.syvatec.realestate.supervise.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.format.annotation.DateTimeFormat;

@Table(name = "ZF_WW_DRRZ")
public class ZfWwDrrz {

    @Id
    private String id;
    private String drrxm;
    private String drwjmc;
    /**
     * Both annotations use the same pattern, so Spring reads drsj from request input and fastjson
     * writes it to JSON as the same yyyy-MM-dd HH:mm:ss text. Changing only one pattern would make
     * the two sides disagree.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date drsj;
    private String drzt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrrxm() {
        return drrxm;
    }

    public void setDrrxm(String drrxm) {
        this.drrxm = drrxm;
    }

    public String getDrwjmc() {
        return drwjmc;
    }

    public void setDrwjmc(String drwjmc) {
        this.drwjmc = drwjmc;
    }

    public Date getDrsj() {
        return drsj;
    }

    public void setDrsj(Date drsj) {
        this.drsj = drsj;
    }

    public String getDrzt() {
        return drzt;
    }

    public void setDrzt(String drzt) {
        this.drzt = drzt;
    }
}
