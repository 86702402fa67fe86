/*
 * Holds one statistics row: tjsj as text and three Integer counts.
 */
package cn.syvatec.realestate.supervise.platform.model.ldzm;

public class Jrrzpj {
    private String tjsj;
    /**
     * Integer wrappers start null, and unboxing an unset count to int throws NullPointerException,
     * so callers should check for null before doing arithmetic.
     */
    private Integer dbrzdbl;
    private Integer sbbj;
    private Integer sbdbbj;

    public String getTjsj() {
        return tjsj;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public Integer getDbrzdbl() {
        return dbrzdbl;
    }

    public void setDbrzdbl(Integer dbrzdbl) {
        this.dbrzdbl = dbrzdbl;
    }

    public Integer getSbbj() {
        return sbbj;
    }

    public void setSbbj(Integer sbbj) {
        this.sbbj = sbbj;
    }

    public Integer getSbdbbj() {
        return sbdbbj;
    }

    public void setSbdbbj(Integer sbdbbj) {
        this.sbdbbj = sbdbbj;
    }
}
