/*
 * Carries one sheet's fill settings as a plain bean: a body key string, a raw list of fixed rows,
 * an untyped head object, and a flag for forcing new rows while filling.
 */
package cn.syvatec.realestate.model.excel;

import java.util.List;

/**
 * 导出sheet
 */
public class ExportSheetTable {
    private String bodyKey;
    // 固定数据集合
    private List bodys;
    // sheet head
    private Object head;
    // 填充时是否强制新建行
    private boolean forceNewRow;

    public String getBodyKey() {
        return bodyKey;
    }

    public void setBodyKey(String bodyKey) {
        this.bodyKey = bodyKey;
    }

    public List getBodys() {
        return bodys;
    }

    public void setBodys(List bodys) {
        this.bodys = bodys;
    }

    public Object getHead() {
        return head;
    }

    public void setHead(Object head) {
        this.head = head;
    }

    public boolean isForceNewRow() {
        return forceNewRow;
    }

    public void setForceNewRow(boolean forceNewRow) {
        this.forceNewRow = forceNewRow;
    }
}
