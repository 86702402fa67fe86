/*
 * Bundles three lists, of QltFwFdcqYzList, ZttGyQlrList and DjtDjSlsqList items, in one object
 * with a getter and setter for each.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

import java.util.Collection;
import java.util.List;

public class DataModel {
    /**
     * Each list is null until its setter runs and is stored by reference, so code reading it must
     * treat null and empty as separate cases.
     */
    private List<QltFwFdcqYzList> qltFwFdcqYzList;
    private List<ZttGyQlrList> zttGyQlrList;
    private List<DjtDjSlsqList> djtDjSlsqList;

    public List<QltFwFdcqYzList> getQltFwFdcqYzList() {
        return qltFwFdcqYzList;
    }

    public void setQltFwFdcqYzList(List<QltFwFdcqYzList> qltFwFdcqYzList) {
        this.qltFwFdcqYzList = qltFwFdcqYzList;
    }

    public List<ZttGyQlrList> getZttGyQlrList() {
        return zttGyQlrList;
    }

    public void setZttGyQlrList(List<ZttGyQlrList> zttGyQlrList) {
        this.zttGyQlrList = zttGyQlrList;
    }

    public List<DjtDjSlsqList> getDjtDjSlsqList() {
        return djtDjSlsqList;
    }

    public void setDjtDjSlsqList(List<DjtDjSlsqList> djtDjSlsqList) {
        this.djtDjSlsqList = djtDjSlsqList;
    }
}
