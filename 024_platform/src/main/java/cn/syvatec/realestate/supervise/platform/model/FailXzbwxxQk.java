/*
 * Plain holder of four String values, id, lx, lxh and bm, with getters and setters and no checks;
 * every field starts null.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class FailXzbwxxQk {
    /**
     * No persistence annotations are present, so no table binding comes from this class.
     */
    private String id;
    private String lx;
    private String lxh;
    private String bm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getLxh() {
        return lxh;
    }

    public void setLxh(String lxh) {
        this.lxh = lxh;
    }

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }
}
