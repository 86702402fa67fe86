/*
 * Holds one ba_rzjl log row for JPA; getter/setter pairs are its only behaviour. Unlike the
 * XML-bound records, it carries no JAXB annotations. JPA maps every non-static field to a column
 * by default, so the static serialVersionUID is not a column. The Date fields czsj and rksj are
 * stored and returned as the very instances the caller supplies.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 日志记录表
 */
@Entity
@Table(name = "ba_rzjl")
public class BaRzjl implements Serializable {

    /**
     * Java serialization uses this value instead of a hash of the class shape, so adding a field
     * does not by itself make older serialized forms unreadable.
     */
    private static final long serialVersionUID = -2425020564775078301L;
    /**
     * 主键
     */
    @Id
    private String id;
    /**
     * 接入行政区代码
     */
    private String jrxzqdm;
    /**
     * 不动产单元号/权利人号
     */
    private String bdcdyh;
    /**
     * 接入行政区名称
     */
    private String jrxzqmc;
    /**
     * 业务编码
     */
    private String ywbm;
    /**
     * 报文行政区代码
     */
    private String bwxzqdm;
    /**
     * 操作时间
     */
    private Date czsj;
    /**
     * 文件名
     */
    private String filename;
    /**
     * 数据入库处理
     */
    private String sjrkcz;
    /**
     * 入库结果
     */
    private String rkjg;
    /**
     * 报文路径
     */
    private String bwlj;
    /**
     * 响应报文路径
     */
    private String xybwlj;
    /**
     * 报文行政区名称
     */
    private String bwxzqmc;
    /**
     * 响应编码
     */
    private String xybm;
    /**
     * 业务号
     */
    private String ywh;
    /**
     * 权利类型
     */
    private String qllx;
    /**
     * 登记类型
     */
    private String djlx;
    /**
     * 入库时间
     */
    private Date rksj;
    /**
     * 业务报文ID
     */
    private String ywbwid;
    /**
     * 数据状态
     */
    private String sjzt;
    /**
     * A plain String column with no default, null until set.
     */
    private String sfsbj;
    /**
     * 报文检测结果
     */
    private String bwjcjg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJrxzqdm() {
        return jrxzqdm;
    }

    public void setJrxzqdm(String jrxzqdm) {
        this.jrxzqdm = jrxzqdm;
    }

    /**
     * One column serves both kinds of number named in the field comment, and nothing here tells
     * which kind a row holds.
     */
    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getJrxzqmc() {
        return jrxzqmc;
    }

    public void setJrxzqmc(String jrxzqmc) {
        this.jrxzqmc = jrxzqmc;
    }

    public String getYwbm() {
        return ywbm;
    }

    public void setYwbm(String ywbm) {
        this.ywbm = ywbm;
    }

    public String getBwxzqdm() {
        return bwxzqdm;
    }

    public void setBwxzqdm(String bwxzqdm) {
        this.bwxzqdm = bwxzqdm;
    }

    /**
     * Returns the held Date instance, not a copy.
     */
    public Date getCzsj() {
        return czsj;
    }

    public void setCzsj(Date czsj) {
        this.czsj = czsj;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Stores the name as given, with no path or length check.
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getSjrkcz() {
        return sjrkcz;
    }

    public void setSjrkcz(String sjrkcz) {
        this.sjrkcz = sjrkcz;
    }

    public String getRkjg() {
        return rkjg;
    }

    /**
     * Accepts any String; no set of allowed results is enforced here.
     */
    public void setRkjg(String rkjg) {
        this.rkjg = rkjg;
    }

    public String getBwlj() {
        return bwlj;
    }

    public void setBwlj(String bwlj) {
        this.bwlj = bwlj;
    }

    public String getXybwlj() {
        return xybwlj;
    }

    public void setXybwlj(String xybwlj) {
        this.xybwlj = xybwlj;
    }

    public String getBwxzqmc() {
        return bwxzqmc;
    }

    public void setBwxzqmc(String bwxzqmc) {
        this.bwxzqmc = bwxzqmc;
    }

    public String getXybm() {
        return xybm;
    }

    public void setXybm(String xybm) {
        this.xybm = xybm;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYwbwid() {
        return ywbwid;
    }

    public void setYwbwid(String ywbwid) {
        this.ywbwid = ywbwid;
    }

    public String getSjzt() {
        return sjzt;
    }

    /**
     * Any String is stored; no state transition rules are checked.
     */
    public void setSjzt(String sjzt) {
        this.sjzt = sjzt;
    }

    public String getSfsbj() {
        return sfsbj;
    }

    public void setSfsbj(String sfsbj) {
        this.sfsbj = sfsbj;
    }

    public String getBwjcjg() {
        return bwjcjg;
    }

    public void setBwjcjg(String bwjcjg) {
        this.bwjcjg = bwjcjg;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public Date getRksj() {
        return rksj;
    }

    /**
     * Keeps the caller's Date reference; no ordering against czsj is checked.
     */
    public void setRksj(Date rksj) {
        this.rksj = rksj;
    }
}
