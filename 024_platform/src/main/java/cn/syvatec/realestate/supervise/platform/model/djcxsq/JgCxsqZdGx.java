package cn.syvatec.realestate.supervise.platform.model.djcxsq;

public class JgCxsqZdGx {
    private String id;
    private String cxsqid;
    private String zddm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCxsqid() {
        return cxsqid;
    }

    public void setCxsqid(String cxsqid) {
        this.cxsqid = cxsqid;
    }

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }
}
