/*
 * Serializable holder for one BdcfkList, with a plain getter and setter that store and return the
 * reference as given.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;

public class ResponseData implements Serializable {

    private BdcfkList bdcfkList;

    public BdcfkList getBdcfkList() {
        return bdcfkList;
    }

    public void setBdcfkList(BdcfkList bdcfkList) {
        this.bdcfkList = bdcfkList;
    }
}
