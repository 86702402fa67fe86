/*
 * Holds one BdccxqqList and serves as the Data part of RequestMessage. The field stays null until
 * set.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;

public class RequestData implements Serializable {

    private BdccxqqList bdccxqqList;

    public BdccxqqList getBdccxqqList() {
        return bdccxqqList;
    }

    public void setBdccxqqList(BdccxqqList bdccxqqList) {
        this.bdccxqqList = bdccxqqList;
    }
}
