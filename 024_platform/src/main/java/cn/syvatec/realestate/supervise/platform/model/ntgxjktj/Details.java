/*
 * Holds three Integer counters for one Details entry inside Data; each starts null until set.
 */
package cn.syvatec.realestate.supervise.platform.model.ntgxjktj;

public class Details {
    /**
     * This is a nullable wrapper, so summing cgcs and sbcs needs a null check first.
     */
    private Integer cgcs;
    private Integer sbcs;
    private Integer pjys;

    public Integer getCgcs() {
        return cgcs;
    }

    public void setCgcs(Integer cgcs) {
        this.cgcs = cgcs;
    }

    public Integer getSbcs() {
        return sbcs;
    }

    public void setSbcs(Integer sbcs) {
        this.sbcs = sbcs;
    }

    public Integer getPjys() {
        return pjys;
    }

    public void setPjys(Integer pjys) {
        this.pjys = pjys;
    }
}
