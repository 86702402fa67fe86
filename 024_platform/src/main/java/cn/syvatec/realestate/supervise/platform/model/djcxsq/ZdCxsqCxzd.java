package cn.syvatec.realestate.supervise.platform.model.djcxsq;

/**
 * A field a query application may be granted (ZD_CXSQ_CXZD): its code, as DjCxsqTask tests it, and its name.
 */
public class ZdCxsqCxzd {
    private String dm;
    private String mc;

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }
}
