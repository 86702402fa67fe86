/*
 * Maps one ZS_RZJL row keyed by id, with String fields czcs, czyh and czlxbm and a Date czsj.
 * InterFaceLogAspect builds a String it names czcs and passes it, with an operation-type code, to
 * ZsRzjlService.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 操作日志（表 ZS_RZJL）
 */
@Table(name = "ZS_RZJL")
public class ZsRzjl implements Serializable {
    @Id
    private String id;
    private String czcs;
    /**
     * czsj is a java.util.Date returned by reference, so edits through getCzsj alter this record.
     */
    private Date czsj;
    private String czyh;
    private String czlxbm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCzcs() {
        return czcs;
    }

    public void setCzcs(String czcs) {
        this.czcs = czcs;
    }

    public Date getCzsj() {
        return czsj;
    }

    public void setCzsj(Date czsj) {
        this.czsj = czsj;
    }

    public String getCzyh() {
        return czyh;
    }

    public void setCzyh(String czyh) {
        this.czyh = czyh;
    }

    public String getCzlxbm() {
        return czlxbm;
    }

    public void setCzlxbm(String czlxbm) {
        this.czlxbm = czlxbm;
    }
}
