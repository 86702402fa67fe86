/*
 * Plain bean with a String, a Date and a Double; as a body element the export reads these fields
 * by key name through reflection and writes the Date as yyyyMMdd HH:mm:ss text.
 */
package cn.syvatec.realestate.model.excel;

import java.util.Date;

public class DemoData {
    private String zl;
    private Date cjsj;
    private Double mj;

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public Double getMj() {
        return mj;
    }

    public void setMj(Double mj) {
        this.mj = mj;
    }
}
