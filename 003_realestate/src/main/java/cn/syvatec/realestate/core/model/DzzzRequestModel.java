package cn.syvatec.realestate.core.model;

/**
 * Request of the certificate-sharing API carrying one data item.
 */
public class DzzzRequestModel<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
