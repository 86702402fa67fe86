/*
 * Sits at the top of a three-level structure: GxjkTjResp holds a code, a message and a list of
 * Data, and each Data holds a list of Details.
 */
package cn.syvatec.realestate.supervise.platform.model.ntgxjktj;

import java.util.List;

public class GxjkTjResp {
    /**
     * code is text, so compare it with equals, not ==.
     */
    private String code;
    private List<Data> data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
