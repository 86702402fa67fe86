/*
 * Maps one ZS_SQXX row keyed by sqbh, the value that ZsPhjl.sqbh names, and tied by proid to the
 * @Id of ZsXm. Its thirty fields are three Integers, five Dates and twenty-two Strings, all with
 * plain getters and setters. Lqpz and Lqhz carry many of the same field names but as Strings. Any
 * copy between them must convert types and formats rather than assign directly.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 证书印制申请信息（表 ZS_SQXX）
 */
@Table(name = "ZS_SQXX")
public class ZsSqxx implements Serializable {
    @Id
    private String sqbh;
    private String proid;
    private String sqdw;
    private String bmmc;
    private String lxr;
    private String lxdh;
    /**
     * zssqsldy, zssqsljc and zmsqsl are boxed Integers that start null. Unboxing one into an int,
     * as in int n = getZmsqsl(), throws NullPointerException until a setter stores a value.
     * Arithmetic needs the same null check: 3 + a null Integer fails, while 3 + 0 gives 3.
     */
    private Integer zssqsldy;
    private Integer zssqsljc;
    private Integer zmsqsl;
    /**
     * The five Dates from sqsj to lqsj are independent: nothing orders them or requires one to be
     * set before another. Each getter returns the stored mutable instance.
     */
    private Date sqsj;
    private Date yzrwsj;
    private Date lqpzsj;
    private Date lqhzsj;
    private Date lqsj;
    /**
     * sqdwyj, gldwyj and lqdwyj are Strings. Lqpz.gldwyj and Lqhz.lqdwyj share names and type with
     * two of them, so name-based copying fills these without conversion.
     */
    private String sqdwyj;
    private String gldwyj;
    private String cydw;
    private String cydwpj;
    private String lqdwyj;
    private String lqfs;
    /**
     * lqr and lqfs are also Strings in Lqhz, so they copy over unchanged.
     */
    private String lqr;
    /**
     * lqhzbh and lzbh match by name the String fields of Lqhz and Lqpz respectively.
     */
    private String lqhzbh;
    private String lzbh;
    private String yzrwbh;
    private String yzyq;
    /**
     * zsdybh and zmbh have no same-named field in Lqpz or Lqhz, which carry zsbhzs and zsbhzm
     * instead, so name-based copying leaves them untouched.
     */
    private String zsdybh;
    private String zmbh;
    /**
     * yzhzlj, fkyj and bz are Strings with no length or content checks in this class.
     */
    private String yzhzlj;
    private String fkyj;
    private String bz;

    public String getSqbh() {
        return sqbh;
    }

    public void setSqbh(String sqbh) {
        this.sqbh = sqbh;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSqdw() {
        return sqdw;
    }

    public void setSqdw(String sqdw) {
        this.sqdw = sqdw;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public Integer getZssqsldy() {
        return zssqsldy;
    }

    public void setZssqsldy(Integer zssqsldy) {
        this.zssqsldy = zssqsldy;
    }

    public Integer getZssqsljc() {
        return zssqsljc;
    }

    public void setZssqsljc(Integer zssqsljc) {
        this.zssqsljc = zssqsljc;
    }

    public Integer getZmsqsl() {
        return zmsqsl;
    }

    public void setZmsqsl(Integer zmsqsl) {
        this.zmsqsl = zmsqsl;
    }

    public Date getSqsj() {
        return sqsj;
    }

    public void setSqsj(Date sqsj) {
        this.sqsj = sqsj;
    }

    public Date getYzrwsj() {
        return yzrwsj;
    }

    public void setYzrwsj(Date yzrwsj) {
        this.yzrwsj = yzrwsj;
    }

    public Date getLqpzsj() {
        return lqpzsj;
    }

    public void setLqpzsj(Date lqpzsj) {
        this.lqpzsj = lqpzsj;
    }

    public Date getLqhzsj() {
        return lqhzsj;
    }

    public void setLqhzsj(Date lqhzsj) {
        this.lqhzsj = lqhzsj;
    }

    public Date getLqsj() {
        return lqsj;
    }

    public void setLqsj(Date lqsj) {
        this.lqsj = lqsj;
    }

    public String getSqdwyj() {
        return sqdwyj;
    }

    public void setSqdwyj(String sqdwyj) {
        this.sqdwyj = sqdwyj;
    }

    public String getGldwyj() {
        return gldwyj;
    }

    public void setGldwyj(String gldwyj) {
        this.gldwyj = gldwyj;
    }

    public String getCydw() {
        return cydw;
    }

    public void setCydw(String cydw) {
        this.cydw = cydw;
    }

    public String getCydwpj() {
        return cydwpj;
    }

    public void setCydwpj(String cydwpj) {
        this.cydwpj = cydwpj;
    }

    public String getLqdwyj() {
        return lqdwyj;
    }

    public void setLqdwyj(String lqdwyj) {
        this.lqdwyj = lqdwyj;
    }

    public String getLqfs() {
        return lqfs;
    }

    public void setLqfs(String lqfs) {
        this.lqfs = lqfs;
    }

    public String getLqr() {
        return lqr;
    }

    public void setLqr(String lqr) {
        this.lqr = lqr;
    }

    public String getLqhzbh() {
        return lqhzbh;
    }

    public void setLqhzbh(String lqhzbh) {
        this.lqhzbh = lqhzbh;
    }

    public String getLzbh() {
        return lzbh;
    }

    public void setLzbh(String lzbh) {
        this.lzbh = lzbh;
    }

    public String getYzrwbh() {
        return yzrwbh;
    }

    public void setYzrwbh(String yzrwbh) {
        this.yzrwbh = yzrwbh;
    }

    public String getYzyq() {
        return yzyq;
    }

    public void setYzyq(String yzyq) {
        this.yzyq = yzyq;
    }

    public String getZsdybh() {
        return zsdybh;
    }

    public void setZsdybh(String zsdybh) {
        this.zsdybh = zsdybh;
    }

    public String getZmbh() {
        return zmbh;
    }

    public void setZmbh(String zmbh) {
        this.zmbh = zmbh;
    }

    public String getYzhzlj() {
        return yzhzlj;
    }

    public void setYzhzlj(String yzhzlj) {
        this.yzhzlj = yzhzlj;
    }

    public String getFkyj() {
        return fkyj;
    }

    public void setFkyj(String fkyj) {
        this.fkyj = fkyj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
