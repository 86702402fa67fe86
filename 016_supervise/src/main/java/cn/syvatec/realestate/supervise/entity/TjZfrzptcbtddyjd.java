/*
 * Carries one row of tj_zfrzptcbtddyjd, keyed by the @Id field id. tbsj is a Date and every other
 * field is a String, so each value comes back exactly as it was set and the class enforces no
 * format. The accessors are bare getters and setters with no defaults or validation, so any column
 * left unset reads as null.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 政府融资平台和储备机构土地抵押季报
 */
@Table(name = "tj_zfrzptcbtddyjd")
public class TjZfrzptcbtddyjd implements Serializable {
    @Id
    private String id;
    /**
     * tjn and tjjd are Strings, so they order character by character: if they hold digits, "10"
     * sorts before "9". Parse them before comparing them as numbers.
     */
    private String tjn;
    private String tjjd;
    private String yjxzq;
    private String ejxzq;
    private String zfrzptmc;
    private String rzptjs;
    /**
     * This value and the similar fields up to cbjgtdyjr are Strings, not BigDecimal as in TjZfqk,
     * so text such as "1,200.5" is accepted unchanged. Any arithmetic needs a parse step first,
     * and that step can fail on such text.
     */
    private String rzpttddymj;
    private String zjjzwgjwdymj;
    private String yjgjzwgjwdymj;
    private String rzptdyjr;
    private String cbjgmc;
    private String cbjgjs;
    private String cbjgtddymj;
    private String cbjgtdyjr;
    private String bz;
    private String tbr;
    private Date tbsj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTjn() {
        return tjn;
    }

    public void setTjn(String tjn) {
        this.tjn = tjn;
    }

    public String getTjjd() {
        return tjjd;
    }

    public void setTjjd(String tjjd) {
        this.tjjd = tjjd;
    }

    public String getYjxzq() {
        return yjxzq;
    }

    public void setYjxzq(String yjxzq) {
        this.yjxzq = yjxzq;
    }

    public String getEjxzq() {
        return ejxzq;
    }

    public void setEjxzq(String ejxzq) {
        this.ejxzq = ejxzq;
    }

    public String getZfrzptmc() {
        return zfrzptmc;
    }

    public void setZfrzptmc(String zfrzptmc) {
        this.zfrzptmc = zfrzptmc;
    }

    public String getRzptjs() {
        return rzptjs;
    }

    public void setRzptjs(String rzptjs) {
        this.rzptjs = rzptjs;
    }

    public String getRzpttddymj() {
        return rzpttddymj;
    }

    public void setRzpttddymj(String rzpttddymj) {
        this.rzpttddymj = rzpttddymj;
    }

    public String getZjjzwgjwdymj() {
        return zjjzwgjwdymj;
    }

    public void setZjjzwgjwdymj(String zjjzwgjwdymj) {
        this.zjjzwgjwdymj = zjjzwgjwdymj;
    }

    public String getYjgjzwgjwdymj() {
        return yjgjzwgjwdymj;
    }

    public void setYjgjzwgjwdymj(String yjgjzwgjwdymj) {
        this.yjgjzwgjwdymj = yjgjzwgjwdymj;
    }

    public String getRzptdyjr() {
        return rzptdyjr;
    }

    public void setRzptdyjr(String rzptdyjr) {
        this.rzptdyjr = rzptdyjr;
    }

    public String getCbjgmc() {
        return cbjgmc;
    }

    public void setCbjgmc(String cbjgmc) {
        this.cbjgmc = cbjgmc;
    }

    public String getCbjgjs() {
        return cbjgjs;
    }

    public void setCbjgjs(String cbjgjs) {
        this.cbjgjs = cbjgjs;
    }

    public String getCbjgtddymj() {
        return cbjgtddymj;
    }

    public void setCbjgtddymj(String cbjgtddymj) {
        this.cbjgtddymj = cbjgtddymj;
    }

    public String getCbjgtdyjr() {
        return cbjgtdyjr;
    }

    public void setCbjgtdyjr(String cbjgtdyjr) {
        this.cbjgtdyjr = cbjgtdyjr;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getTbr() {
        return tbr;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public Date getTbsj() {
        return tbsj;
    }

    /**
     * The setter stores the caller's Date reference rather than a copy, so later changes to that
     * Date show through this row.
     */
    public void setTbsj(Date tbsj) {
        this.tbsj = tbsj;
    }
}
