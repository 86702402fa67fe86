/*
 * Serializable bean of four strings, personID, personName, cxdqbm and cxdqmc, with plain getters
 * and setters.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;

public class Person implements Serializable {

    /**
     * The accessors are getPersonID and setPersonID, so bean tools that derive names from them use
     * the property name personID, keeping the capital ID.
     */
    private String personID;
    private String personName;
    private String cxdqbm;
    private String cxdqmc;

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getCxdqbm() {
        return cxdqbm;
    }

    public void setCxdqbm(String cxdqbm) {
        this.cxdqbm = cxdqbm;
    }

    public String getCxdqmc() {
        return cxdqmc;
    }

    public void setCxdqmc(String cxdqmc) {
        this.cxdqmc = cxdqmc;
    }
}
