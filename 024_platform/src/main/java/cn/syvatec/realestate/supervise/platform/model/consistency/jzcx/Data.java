/*
 * Single-field wrapper holding the Cxsqjg that ResponseObject exposes as its data part.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency.jzcx;

public class Data {
    private Cxsqjg cxsqjg;

    public Cxsqjg getCxsqjg() {
        return cxsqjg;
    }

    public void setCxsqjg(Cxsqjg cxsqjg) {
        this.cxsqjg = cxsqjg;
    }
}
