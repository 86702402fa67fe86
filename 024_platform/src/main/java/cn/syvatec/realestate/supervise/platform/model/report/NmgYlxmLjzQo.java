/*
 * Extends NmgYlxmLjz with five Integer fields: llts plus four counts that share names and types
 * with NmgYlxm150000's bdcfhsl, bdcygfhsl, fcfhsl and wsbsl. Accessors store and return boxed
 * values, so an unset count is null rather than zero.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

public class NmgYlxmLjzQo extends NmgYlxmLjz {
    private Integer bdcfhsl;
    private Integer bdcygfhsl;
    private Integer fcfhsl;
    private Integer wsbsl;
    private Integer llts;

    public Integer getBdcfhsl() {
        return bdcfhsl;
    }

    public void setBdcfhsl(Integer bdcfhsl) {
        this.bdcfhsl = bdcfhsl;
    }

    public Integer getBdcygfhsl() {
        return bdcygfhsl;
    }

    public void setBdcygfhsl(Integer bdcygfhsl) {
        this.bdcygfhsl = bdcygfhsl;
    }

    public Integer getFcfhsl() {
        return fcfhsl;
    }

    public void setFcfhsl(Integer fcfhsl) {
        this.fcfhsl = fcfhsl;
    }

    public Integer getWsbsl() {
        return wsbsl;
    }

    public void setWsbsl(Integer wsbsl) {
        this.wsbsl = wsbsl;
    }

    public Integer getLlts() {
        return llts;
    }

    public void setLlts(Integer llts) {
        this.llts = llts;
    }
}
