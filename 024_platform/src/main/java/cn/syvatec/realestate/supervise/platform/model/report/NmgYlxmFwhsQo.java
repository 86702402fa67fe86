/*
 * Adds one text field, fhlx, to NmgYlxmFwhs, with a plain getter and setter and Java
 * serializability.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import java.io.Serializable;

public class NmgYlxmFwhsQo extends NmgYlxmFwhs implements Serializable {
    private String fhlx;

    public String getFhlx() {
        return fhlx;
    }

    public void setFhlx(String fhlx) {
        this.fhlx = fhlx;
    }
}
