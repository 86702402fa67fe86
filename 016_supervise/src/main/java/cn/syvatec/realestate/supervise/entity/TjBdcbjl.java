/*
 * Holds one row of table tj_bdcbjl, keyed by tjid, with the text fields tjnf, djlx and qhmc and
 * three BigDecimal measures. The class has no @Entity annotation; @Table and @Id are its only
 * mapping hints.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 不动产办件量统计：年份、登记类型、区划的办件量、存量和平均办结时长
 */
@Table(name = "tj_bdcbjl")
public class TjBdcbjl implements Serializable {
    @Id
    private String tjid;
    private String tjnf;
    private String djlx;
    private String qhmc;
    private BigDecimal bjl;
    private BigDecimal cql;
    private BigDecimal pjbjsc;

    /**
     * Declaring the six-argument constructor removes Java's implicit default constructor. This
     * empty one keeps no-argument creation possible, which reflective frameworks need.
     */
    public TjBdcbjl() {
    }

    /**
     * Fills every field except tjid, which stays null until setTjid is called. The BigDecimal
     * arguments are stored as given, so null measures are accepted.
     */
    public TjBdcbjl(String tjnf, String djlx, String qhmc, BigDecimal bjl, BigDecimal cql, BigDecimal pjbjsc) {
        this.tjnf = tjnf;
        this.djlx = djlx;
        this.qhmc = qhmc;
        this.bjl = bjl;
        this.cql = cql;
        this.pjbjsc = pjbjsc;
    }

    public String getTjid() {
        return tjid;
    }

    public void setTjid(String tjid) {
        this.tjid = tjid;
    }

    public String getTjnf() {
        return tjnf;
    }

    public void setTjnf(String tjnf) {
        this.tjnf = tjnf;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public BigDecimal getBjl() {
        return bjl;
    }

    public void setBjl(BigDecimal bjl) {
        this.bjl = bjl;
    }

    public BigDecimal getCql() {
        return cql;
    }

    public void setCql(BigDecimal cql) {
        this.cql = cql;
    }

    public BigDecimal getPjbjsc() {
        return pjbjsc;
    }

    public void setPjbjsc(BigDecimal pjbjsc) {
        this.pjbjsc = pjbjsc;
    }
}
