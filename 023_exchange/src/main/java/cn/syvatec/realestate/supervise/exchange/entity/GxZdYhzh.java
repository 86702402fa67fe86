/*
 * Row bean for GX_ZD_YHZH, keyed by zhdm, with zhmc, jkdz and tablename as further String columns.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_ZD_YHZH")
public class GxZdYhzh implements Serializable {

    private String jkdz;


    /**
     * tablename is only stored and returned as text, and this class does not validate it.
     */
    private String tablename;
    @Id
    private String zhdm;
    private String zhmc;

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public String getZhdm() {
        return zhdm;
    }

    public void setZhdm(String zhdm) {
        this.zhdm = zhdm;
    }

    public String getZhmc() {
        return zhmc;
    }

    public void setZhmc(String zhmc) {
        this.zhmc = zhmc;
    }

    public String getJkdz() {
        return jkdz;
    }

    public void setJkdz(String jkdz) {
        this.jkdz = jkdz;
    }
}
