/*
 * Wraps a list of Bdccxjg items as bdccxjgList. No default list is created, so it is null until
 * set.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;
import java.util.List;

public class BdcfkList implements Serializable {

    private List<Bdccxjg> bdccxjgList;

    public List<Bdccxjg> getBdccxjgList() {
        return bdccxjgList;
    }

    public void setBdccxjgList(List<Bdccxjg> bdccxjgList) {
        this.bdccxjgList = bdccxjgList;
    }
}
