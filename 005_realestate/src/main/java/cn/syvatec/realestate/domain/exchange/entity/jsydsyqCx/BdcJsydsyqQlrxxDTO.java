/*
 * Holds eleven String values, each with a getter and a setter, and prints them all in toString.
 * The fields form three groups by prefix: qlr, qlrdlr and qlrfddbr. Each group has its own zjzl
 * and zjh pair. BdcJsYdsyqResponse keeps a list of these, and its toString prints each one through
 * this class's toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.jsydsyqCx;

public class BdcJsydsyqQlrxxDTO {
    private String qlr;
    private String qlrzjzl;
    private String qlrzjh;
    private String qlrlxdh;
    private String qlrdlr;
    private String qlrdlrzjzl;
    private String qlrdlrzjh;
    private String qlrfddbr;
    private String qlrfddbrzjzl;
    private String qlrfddbrzjh;
    /**
     * Only the qlr and qlrfddbr groups have an lxdh field; the qlrdlr group has none, so no
     * accessor exists for it.
     */
    private String qlrfddbrlxdh;


    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public String getQlrzjzl() {
        return qlrzjzl;
    }

    public void setQlrzjzl(String qlrzjzl) {
        this.qlrzjzl = qlrzjzl;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getQlrlxdh() {
        return qlrlxdh;
    }

    public void setQlrlxdh(String qlrlxdh) {
        this.qlrlxdh = qlrlxdh;
    }

    public String getQlrdlr() {
        return qlrdlr;
    }

    public void setQlrdlr(String qlrdlr) {
        this.qlrdlr = qlrdlr;
    }

    public String getQlrdlrzjzl() {
        return qlrdlrzjzl;
    }

    public void setQlrdlrzjzl(String qlrdlrzjzl) {
        this.qlrdlrzjzl = qlrdlrzjzl;
    }

    public String getQlrdlrzjh() {
        return qlrdlrzjh;
    }

    public void setQlrdlrzjh(String qlrdlrzjh) {
        this.qlrdlrzjh = qlrdlrzjh;
    }

    public String getQlrfddbr() {
        return qlrfddbr;
    }

    public void setQlrfddbr(String qlrfddbr) {
        this.qlrfddbr = qlrfddbr;
    }

    public String getQlrfddbrzjzl() {
        return qlrfddbrzjzl;
    }

    public void setQlrfddbrzjzl(String qlrfddbrzjzl) {
        this.qlrfddbrzjzl = qlrfddbrzjzl;
    }

    public String getQlrfddbrzjh() {
        return qlrfddbrzjh;
    }

    public void setQlrfddbrzjh(String qlrfddbrzjh) {
        this.qlrfddbrzjh = qlrfddbrzjh;
    }

    public String getQlrfddbrlxdh() {
        return qlrfddbrlxdh;
    }

    public void setQlrfddbrlxdh(String qlrfddbrlxdh) {
        this.qlrfddbrlxdh = qlrfddbrlxdh;
    }

    /**
     * Prints every field in declaration order, each in single quotes and unescaped. Inside
     * BdcJsYdsyqResponse.toString this text appears once per list element, so a response with two
     * entries shows two BdcJsydsyqQlrxxDTO{...} blocks separated by a comma and a space.
     */
    @Override
    public String toString() {
        return "BdcJsydsyqQlrxxDTO{" +
                "qlr='" + qlr + '\'' +
                ", qlrzjzl='" + qlrzjzl + '\'' +
                ", qlrzjh='" + qlrzjh + '\'' +
                ", qlrlxdh='" + qlrlxdh + '\'' +
                ", qlrdlr='" + qlrdlr + '\'' +
                ", qlrdlrzjzl='" + qlrdlrzjzl + '\'' +
                ", qlrdlrzjh='" + qlrdlrzjh + '\'' +
                ", qlrfddbr='" + qlrfddbr + '\'' +
                ", qlrfddbrzjzl='" + qlrfddbrzjzl + '\'' +
                ", qlrfddbrzjh='" + qlrfddbrzjh + '\'' +
                ", qlrfddbrlxdh='" + qlrfddbrlxdh + '\'' +
                '}';
    }
}
