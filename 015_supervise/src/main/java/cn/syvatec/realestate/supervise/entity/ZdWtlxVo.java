package cn.syvatec.realestate.supervise.entity;

/**
 * Pairs two ZdWtlx values, zdWtlxDl and zdWtlxXl, in one object. Neither is required, and both
 * start null.
 */
public class ZdWtlxVo {
    private ZdWtlx zdWtlxDl;

    private ZdWtlx zdWtlxXl;

    public ZdWtlx getZdWtlxDl() {
        return zdWtlxDl;
    }

    public void setZdWtlxDl(ZdWtlx zdWtlxDl) {
        this.zdWtlxDl = zdWtlxDl;
    }

    public ZdWtlx getZdWtlxXl() {
        return zdWtlxXl;
    }

    public void setZdWtlxXl(ZdWtlx zdWtlxXl) {
        this.zdWtlxXl = zdWtlxXl;
    }
}
