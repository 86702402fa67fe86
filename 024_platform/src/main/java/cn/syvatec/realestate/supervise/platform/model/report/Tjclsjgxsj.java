/*
 * Maps one row of table TJ_CLSJGXSJ with three String columns: qhdm, lx and id.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "TJ_CLSJGXSJ")
public class Tjclsjgxsj {
    private String qhdm;
    private String lx;
    /**
     * id is the key and is declared last; qhdm and lx are ordinary columns.
     */
    @Id
    private String id;

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
