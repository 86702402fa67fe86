/*
 * Serializable bean that carries a Results object together with the bsm, version and taskCode
 * strings, all with plain accessors.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;

public class CheckResult implements Serializable {

    private Results results;
    private String bsm;
    private String version;
    /**
     * CheckTask has fields with the same names as bsm, version and taskCode, so those three values
     * copy across by property name. results has no counterpart there.
     */
    private String taskCode;

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public String getBsm() {
        return bsm;
    }

    public void setBsm(String bsm) {
        this.bsm = bsm;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
