/*
 * Serializable record of one attached-image entry. ftid is linked to zzid and zzbs, and the record
 * stores ftlx, imgtype and the path in ftlj, all as Strings. The accessors only read and write the
 * fields.
 */
package cn.syvatec.realestate.core.model.domain;

import java.io.Serializable;

/**
 * 附图信息表
 */
public class BdcDzzzFtxxDO implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable across recompiles, as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = -4887003425260258161L;
    //附图ID
    private String ftid;
    //证照ID
    private String zzid;
    //证照标识
    private String zzbs;
    //附图类型
    private String ftlx;
    //文件类型
    private String imgtype;
    //文件路径
    private String ftlj;

    public String getFtid() {
        return ftid;
    }

    public void setFtid(String ftid) {
        this.ftid = ftid;
    }

    public String getZzid() {
        return zzid;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }

    public String getZzbs() {
        return zzbs;
    }

    public void setZzbs(String zzbs) {
        this.zzbs = zzbs;
    }

    public String getFtlx() {
        return ftlx;
    }

    public void setFtlx(String ftlx) {
        this.ftlx = ftlx;
    }

    public String getImgtype() {
        return imgtype;
    }

    public void setImgtype(String imgtype) {
        this.imgtype = imgtype;
    }

    public String getFtlj() {
        return ftlj;
    }

    public void setFtlj(String ftlj) {
        this.ftlj = ftlj;
    }
}
