/*
 * Plain Serializable holder of seven String fields: id, dsfdm, dsfmc, dzbs, bdcdm, bdcmc and dzjg.
 * Each has a getter and setter and there is no other logic.
 */
package cn.syvatec.realestate.core.model.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * removing members changes that value and stops older serialized copies from loading.
 */
public class BdcDzzzDzRelDo implements Serializable {

    private String id;

    private String dsfdm;

    private String dsfmc;

    private String dzbs;

    private String bdcdm;

    private String bdcmc;

    private String dzjg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDsfdm() {
        return dsfdm;
    }

    public void setDsfdm(String dsfdm) {
        this.dsfdm = dsfdm;
    }

    public String getDsfmc() {
        return dsfmc;
    }

    public void setDsfmc(String dsfmc) {
        this.dsfmc = dsfmc;
    }

    public String getDzbs() {
        return dzbs;
    }

    public void setDzbs(String dzbs) {
        this.dzbs = dzbs;
    }

    public String getBdcdm() {
        return bdcdm;
    }

    public void setBdcdm(String bdcdm) {
        this.bdcdm = bdcdm;
    }

    public String getBdcmc() {
        return bdcmc;
    }

    public void setBdcmc(String bdcmc) {
        this.bdcmc = bdcmc;
    }

    public String getDzjg() {
        return dzjg;
    }

    public void setDzjg(String dzjg) {
        this.dzjg = dzjg;
    }
}
