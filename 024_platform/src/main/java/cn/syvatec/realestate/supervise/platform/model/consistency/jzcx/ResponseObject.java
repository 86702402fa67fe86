/*
 * Top of the reply shape. head carries code and msg, and data leads through Data to the Cxsqjg
 * lists; either part is null until its setter runs.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency.jzcx;

import java.util.List;

public class ResponseObject {
    private Head head;
    private Data data;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
