/*
 * Maps one ZS_YZHZ row keyed by hzid, where proid names the @Id of ZsXm. Since only hzid is the
 * key, one proid can have many rows. wjm, wjlx and hzlj are Strings that the class stores without
 * checking their format.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 印制回执文件（表 ZS_YZHZ）
 */
@Table(name = "ZS_YZHZ")
public class ZsYzhz implements Serializable {
    @Id
    private String hzid;
    private String proid;
    private String wjm;
    private String wjlx;
    private String hzlj;

    public String getHzid() {
        return hzid;
    }

    public void setHzid(String hzid) {
        this.hzid = hzid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getWjm() {
        return wjm;
    }

    public void setWjm(String wjm) {
        this.wjm = wjm;
    }

    public String getWjlx() {
        return wjlx;
    }

    public void setWjlx(String wjlx) {
        this.wjlx = wjlx;
    }

    public String getHzlj() {
        return hzlj;
    }

    public void setHzlj(String hzlj) {
        this.hzlj = hzlj;
    }
}
