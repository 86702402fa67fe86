package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_CBRXX")
public class GxCbrxx implements Serializable {

    @Id
    private String id;
    private String cxsqdh;
    private String cbrxm;
    private String cbrzjhm;
    private String wjlj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCxsqdh() {
        return cxsqdh;
    }

    public void setCxsqdh(String cxsqdh) {
        this.cxsqdh = cxsqdh;
    }

    public String getCbrxm() {
        return cbrxm;
    }

    public void setCbrxm(String cbrxm) {
        this.cbrxm = cbrxm;
    }

    public String getCbrzjhm() {
        return cbrzjhm;
    }

    public void setCbrzjhm(String cbrzjhm) {
        this.cbrzjhm = cbrzjhm;
    }

    public String getWjlj() {
        return wjlj;
    }

    public void setWjlj(String wjlj) {
        this.wjlj = wjlj;
    }
}
