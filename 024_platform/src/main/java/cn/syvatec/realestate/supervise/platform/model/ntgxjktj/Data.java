/*
 * One entry of the GxjkTjResp data list: a name string, an Integer count and a list of Details.
 */
package cn.syvatec.realestate.supervise.platform.model.ntgxjktj;

import java.util.List;

public class Data {
    private String bmmc;
    private Integer dycs;
    /**
     * Starts null; the setter stores the caller's list reference as given.
     */
    private List<Details> details;

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public Integer getDycs() {
        return dycs;
    }

    public void setDycs(Integer dycs) {
        this.dycs = dycs;
    }

    public List<Details> getDetails() {
        return details;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
    }
}
