/*
 * Holds one row of per-department case counts, mapped to the table tj_bmbjl: department name,
 * person name and their count as a BigDecimal, keyed by a String id. It carries @Table and @Id but
 * no @Entity, and its accessors store and return the values with no checks.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 部门办件量统计
 */
@Table(name = "tj_bmbjl")
public class TjBmbjl implements Serializable {
    @Id
    private String id;
    private String bmmc;
    private String rymc;
    private BigDecimal bjl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getRymc() {
        return rymc;
    }

    public void setRymc(String rymc) {
        this.rymc = rymc;
    }

    public BigDecimal getBjl() {
        return bjl;
    }

    public void setBjl(BigDecimal bjl) {
        this.bjl = bjl;
    }
}
