/*
 * Holds one row of the zd_cqsx table keyed by dm, with three more String columns and no behaviour
 * beyond getters and setters. It has no toString of its own, so printing an instance gives
 * Object's class name and hash code rather than its fields.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "zd_cqsx")
public class ZdCqsx implements Serializable {
    @Id
    private String dm;
    private String djdl;
    private String slsx;
    private String xzdm;

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getDjdl() {
        return djdl;
    }

    public void setDjdl(String djdl) {
        this.djdl = djdl;
    }

    public String getSlsx() {
        return slsx;
    }

    public void setSlsx(String slsx) {
        this.slsx = slsx;
    }

    public String getXzdm() {
        return xzdm;
    }

    public void setXzdm(String xzdm) {
        this.xzdm = xzdm;
    }
}
