/*
 * JPA entity mapped to table ybk_zrzyt_zzmlydzzm whose columns are plain strings, apart from the
 * Date field cdTime. It has no annotations beyond @Entity and @Table, so column names fall back to
 * the JPA defaults taken from field or property names. The getters and setters only copy values.
 */
package cn.syvatec.realestate.core.model.ysj;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "ybk_zrzyt_zzmlydzzm")
public class DzzzYsjHlj {
    private String id;
    /**
     * 所属市名称
     **/
    private String szsmc;
    /**
     * 单位代码
     **/
    private String dwdm;
    /**
     * 不动产单元号
     **/
    private String bdcdyh;
    /**
     * 使用期限
     **/
    private String syqx;
    /**
     * 共有情况
     **/
    private String gyqk;
    /**
     * 坐落
     **/
    private String zl;
    /**
     * 权利人
     **/
    private String qlr;
    /**
     * 权利其他状况
     **/
    private String qlqtzk;
    /**
     * 权利性质
     **/
    private String qlxz;
    /**
     * 权利类型
     **/
    private String qllx;
    /**
     * 用途
     **/
    private String yt;
    /**
     * 附记
     **/
    private String fj;
    /**
     * 面积
     **/
    private String mj;
    /**
     * The setter stores the Date reference as passed, so later changes to that Date object show up
     * in the entity.
     */
    private Date cdTime;
    private String cdOperation;

    /**
     * id is a String that nothing here generates, so it stays null until setId is called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSzsmc() {
        return szsmc;
    }

    public void setSzsmc(String szsmc) {
        this.szsmc = szsmc;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getSyqx() {
        return syqx;
    }

    public void setSyqx(String syqx) {
        this.syqx = syqx;
    }

    public String getGyqk() {
        return gyqk;
    }

    public void setGyqk(String gyqk) {
        this.gyqk = gyqk;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public String getQlqtzk() {
        return qlqtzk;
    }

    public void setQlqtzk(String qlqtzk) {
        this.qlqtzk = qlqtzk;
    }

    public String getQlxz() {
        return qlxz;
    }

    public void setQlxz(String qlxz) {
        this.qlxz = qlxz;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    /**
     * mj is kept as a String, so any numeric parsing or unit handling happens outside this entity.
     */
    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public Date getCdTime() {
        return cdTime;
    }

    public void setCdTime(Date cdTime) {
        this.cdTime = cdTime;
    }

    public String getCdOperation() {
        return cdOperation;
    }

    public void setCdOperation(String cdOperation) {
        this.cdOperation = cdOperation;
    }

}
