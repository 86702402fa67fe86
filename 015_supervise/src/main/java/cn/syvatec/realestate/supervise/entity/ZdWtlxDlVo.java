/*
 * Groups one ZdWtlx with a list of ZdWtlx. The list is stored and returned as the same reference,
 * so edits to it are seen by every holder.
 */
package cn.syvatec.realestate.supervise.entity;

import java.util.List;

public class ZdWtlxDlVo {
    private ZdWtlx zdWtlx;

    private List<ZdWtlx> zdWtlxList;

    public ZdWtlx getZdWtlx() {
        return zdWtlx;
    }

    public void setZdWtlx(ZdWtlx zdWtlx) {
        this.zdWtlx = zdWtlx;
    }

    public List<ZdWtlx> getZdWtlxList() {
        return zdWtlxList;
    }

    public void setZdWtlxList(List<ZdWtlx> zdWtlxList) {
        this.zdWtlxList = zdWtlxList;
    }
}
