/*
 * Plain bean holding a name, a list of names and a single result string, with no persistence
 * mapping and no logic.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.util.List;

public class Kxlzd {
    private String qhmc;
    private List<String> zdmc;
    private String resultzdmc;

    public String getResultzdmc() {
        return resultzdmc;
    }

    public void setResultzdmc(String resultzdmc) {
        this.resultzdmc = resultzdmc;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public List<String> getZdmc() {
        return zdmc;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getZdmc.
     */
    public void setZdmc(List<String> zdmc) {
        this.zdmc = zdmc;
    }
}
