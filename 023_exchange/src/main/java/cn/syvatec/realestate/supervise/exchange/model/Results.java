/*
 * Serializable wrapper around a list of Person; the setter keeps the caller's list itself, so
 * later changes to that list show through the getter.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;
import java.util.List;

public class Results implements Serializable {

    private List<Person> personList;

    public List<Person> getPersonList() {
        return personList;
    }

    public void setPersonList(List<Person> personList) {
        this.personList = personList;
    }
}
