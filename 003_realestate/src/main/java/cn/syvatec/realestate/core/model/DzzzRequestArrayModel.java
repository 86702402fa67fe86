package cn.syvatec.realestate.core.model;

import java.util.List;

/**
 * Request of the certificate-sharing API carrying a list of data items.
 */
public class DzzzRequestArrayModel<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
