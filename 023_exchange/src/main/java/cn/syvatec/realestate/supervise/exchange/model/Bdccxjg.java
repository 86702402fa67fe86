package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;

public class Bdccxjg implements Serializable {

    private String cxqqdh;

    public String getCxqqdh() {
        return cxqqdh;
    }

    public void setCxqqdh(String cxqqdh) {
        this.cxqqdh = cxqqdh;
    }
}
