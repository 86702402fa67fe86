package cn.syvatec.realestate.supervise.platform.model.report;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps one row of table NMG_YLXM keyed by id, with every column a String. It shares xmxh, xzqdm,
 * xzqmc and xmmc with NmgYlxmDjh and NmgYlxmFwhs. No field holds an object of another class, so
 * any join between the three must match those string values.
 */
@Table(name = "NMG_YLXM")
public class NmgYlxm {
    private String sfsb;
    private String bdcqzh;
    @Id
    private String id;
    private String sjly;
    private String bz;
    private String xmxh;
    private String xzqdm;
    private String xzqmc;
    private String xmmc;
    /**
     * bdcdyh and bdcqzh are free text here with no length or pattern check, so malformed values
     * pass through the setters unchanged.
     */
    private String bdcdyh;
    private String lzmc;

    public String getSfsb() {
        return sfsb;
    }

    public void setSfsb(String sfsb) {
        this.sfsb = sfsb;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSjly() {
        return sjly;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getXmxh() {
        return xmxh;
    }

    public void setXmxh(String xmxh) {
        this.xmxh = xmxh;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getXzqmc() {
        return xzqmc;
    }

    public void setXzqmc(String xzqmc) {
        this.xzqmc = xzqmc;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getLzmc() {
        return lzmc;
    }

    public void setLzmc(String lzmc) {
        this.lzmc = lzmc;
    }
}
