/*
 * Persistence object mapped with @Table to bdc_dzzz_zwtsxx and keyed by zzid, even though zzbs is
 * declared first. It tracks push state for each record: two Integer status fields, tsfs as a
 * String code, a Date tssj, zzlxdm, bdcdyh and a failure message in msg. The accessors store
 * values without checks.
 */
package cn.syvatec.realestate.core.model.domain;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description 证照表数据
 */
@Table(name = "bdc_dzzz_zwtsxx")
public class BdcDzzzZwtsxxDo {

    /**
     * 证照标识
     */
    private String zzbs;

    /**
     * 核发推送
     */
    private Integer tszt;

    /**
     * 注销推送
     */
    private Integer zxtszt;

    /**
     * 推送方式(1:普通接口推送；3：砷通接口推送)
     */
    private String tsfs;

    /**
     * 推送时间
     */
    private Date tssj;

    /**
     * 证照类型代码
     */
    private String zzlxdm;

    /**
     * 不动产单元号
     */
    private String bdcdyh;

    /**
     * 证照主键
     */
    @Id
    private String zzid;


    /**
     * 失败信息
     */
    private String msg;


    public String getZzbs() {
        return zzbs;
    }

    public void setZzbs(String zzbs) {
        this.zzbs = zzbs;
    }

    /**
     * tszt and zxtszt are boxed Integers, so an unset status is null rather than 0. Callers should
     * compare them with equals, because == on Integer objects only matches reliably inside the
     * small cached range.
     */
    public Integer getTszt() {
        return tszt;
    }

    public void setTszt(Integer tszt) {
        this.tszt = tszt;
    }

    public Integer getZxtszt() {
        return zxtszt;
    }

    public void setZxtszt(Integer zxtszt) {
        this.zxtszt = zxtszt;
    }

    /**
     * tsfs is a String, so the documented modes are held as text such as "1" or "3", not as
     * numbers.
     */
    public String getTsfs() {
        return tsfs;
    }

    public void setTsfs(String tsfs) {
        this.tsfs = tsfs;
    }

    public Date getTssj() {
        return tssj;
    }

    public void setTssj(Date tssj) {
        this.tssj = tssj;
    }


    public String getZzlxdm() {
        return zzlxdm;
    }

    public void setZzlxdm(String zzlxdm) {
        this.zzlxdm = zzlxdm;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZzid() {
        return zzid;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
