/*
 * Row bean for GX_YWLBB_REL that links an ywlbdm to a bdm together with its bmc and bms texts,
 * under an @Id string key. toString prints all five fields.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_YWLBB_REL")
public class GxYwlbbRel implements Serializable {

    /**
     * id is the primary key. It is separate from ywlbdm and bdm, so the same pair can occur in
     * more than one row unless the table forbids it.
     */
    @Id
    private String id;
    private String bdm;
    private String bmc;
    private String bms;
    private String ywlbdm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBdm() {
        return bdm;
    }

    public void setBdm(String bdm) {
        this.bdm = bdm;
    }

    public String getBmc() {
        return bmc;
    }

    public void setBmc(String bmc) {
        this.bmc = bmc;
    }

    public String getBms() {
        return bms;
    }

    public void setBms(String bms) {
        this.bms = bms;
    }

    public String getYwlbdm() {
        return ywlbdm;
    }

    public void setYwlbdm(String ywlbdm) {
        this.ywlbdm = ywlbdm;
    }

    @Override
    public String toString() {
        // ywlbdm is printed second, right after id, though it is declared last, so the printed
        // order differs from the field order.
        return "GxYwlbbRel{" +
                "id='" + id + '\'' +
                ", ywlbdm='" + ywlbdm + '\'' +
                ", bdm='" + bdm + '\'' +
                ", bmc='" + bmc + '\'' +
                ", bms='" + bms + '\'' +
                '}';
    }
}
