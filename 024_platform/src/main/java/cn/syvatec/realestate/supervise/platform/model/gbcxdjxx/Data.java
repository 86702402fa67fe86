/*
 * Wraps one list of Fwxx records; the list stays null until setFwxx assigns it.
 */
package cn.syvatec.realestate.supervise.platform.model.gbcxdjxx;

import java.util.List;

public class Data {
    private List<Fwxx> fwxx;

    public List<Fwxx> getFwxx() {
        return fwxx;
    }

    public void setFwxx(List<Fwxx> fwxx) {
        this.fwxx = fwxx;
    }
}
