/*
 * Holds four String values behind plain getters and setters and prints them in toString.
 * GrdacxJzqxx keeps a list of these, so one GrdacxJzqxx can carry several of them.
 */
package cn.syvatec.realestate.domain.exchange.entity.grdacx;

public class GrdacxJzqr {
    private String jzqrmc;
    private String jzqrzjh;
    private String jzqrzjzlmc;
    private String jzqrzjzldm;


    public String getJzqrmc() {
        return jzqrmc;
    }

    public void setJzqrmc(String jzqrmc) {
        this.jzqrmc = jzqrmc;
    }

    public String getJzqrzjh() {
        return jzqrzjh;
    }

    public void setJzqrzjh(String jzqrzjh) {
        this.jzqrzjh = jzqrzjh;
    }

    public String getJzqrzjzlmc() {
        return jzqrzjzlmc;
    }

    public void setJzqrzjzlmc(String jzqrzjzlmc) {
        this.jzqrzjzlmc = jzqrzjzlmc;
    }

    public String getJzqrzjzldm() {
        return jzqrzjzldm;
    }

    public void setJzqrzjzldm(String jzqrzjzldm) {
        this.jzqrzjzldm = jzqrzjzldm;
    }

    /**
     * Prints the four fields in declaration order, each in single quotes; an unset field shows as
     * 'null', for example jzqrmc='null'.
     */
    @Override
    public String toString() {
        return "GrdacxJzqr{" +
                "jzqrmc='" + jzqrmc + '\'' +
                ", jzqrzjh='" + jzqrzjh + '\'' +
                ", jzqrzjzlmc='" + jzqrzjzlmc + '\'' +
                ", jzqrzjzldm='" + jzqrzjzldm + '\'' +
                '}';
    }
}
