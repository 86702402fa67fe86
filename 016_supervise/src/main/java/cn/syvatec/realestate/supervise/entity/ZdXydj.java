/*
 * Holds a row of zd_xydj as two String fields. No field carries @Id, so the bean names no primary
 * key of its own.
 */
package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Table;

@Table(name="zd_xydj")
public class ZdXydj {
    private String fz;
    private String dj;

    public String getFz() {
        return fz;
    }

    public void setFz(String fz) {
        this.fz = fz;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }
}
