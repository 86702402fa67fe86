/*
 * Reply shape pairing a string code with a list of gbcxdjxx Data entries. The list is null, not
 * empty, until setData is called.
 */
package cn.syvatec.realestate.supervise.platform.model.gbcxdjxx;

import java.util.List;

public class BdcxxEntity {
    private String code;
    private List<Data> data;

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
}
