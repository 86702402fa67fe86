package cn.syvatec.realestate.core.model;

/**
 * Answer of the e-certificate services: a head with the status and the data.
 */
public class DzzzResponseModel {

    private ResponseHead head;

    private Object data;

    public DzzzResponseModel() {
    }

    public DzzzResponseModel(ResponseHead head) {
        this.head = head;
    }

    public ResponseHead getHead() {
        return head;
    }

    public void setHead(ResponseHead head) {
        this.head = head;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
