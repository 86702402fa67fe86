/*
 * Plain bean with the same four string fields as BaDyaq, qszt, bdcdyh, bdcdjzmh and djlx, declared
 * with qszt first.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency.access;

public class BaYgdj {
    /**
     * The declaration order differs from BaDyaq, but getters and setters go by name, so bean-style
     * access sees the same properties in both classes.
     */
    private String qszt;
    private String bdcdyh;
    private String bdcdjzmh;
    private String djlx;

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }
}
