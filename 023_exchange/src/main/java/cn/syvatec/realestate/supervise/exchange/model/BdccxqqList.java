/*
 * Wraps a list of Bdccxqq items under the property name bdccxjg. The list stays null until set.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;
import java.util.List;

public class BdccxqqList implements Serializable {

    private List<Bdccxqq> bdccxjg;

    public List<Bdccxqq> getBdccxjg() {
        return bdccxjg;
    }

    public void setBdccxjg(List<Bdccxqq> bdccxjg) {
        this.bdccxjg = bdccxjg;
    }
}
