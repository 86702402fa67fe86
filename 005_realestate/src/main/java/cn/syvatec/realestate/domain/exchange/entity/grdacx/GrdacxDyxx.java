/*
 * A mutable bean of nineteen String fields, each with a getter and a setter, plus a toString that
 * prints them all. Values go in through the setters and come out of the getters unchanged. Nothing
 * is parsed, trimmed or checked, so any format rule for a value has to be applied by whoever fills
 * or reads the object. No constructor is declared, so every field is null until its setter runs.
 */
package cn.syvatec.realestate.domain.exchange.entity.grdacx;

public class GrdacxDyxx {
    private String bdcdybh;
    private String bdcdyh;
    private String bdcdjzmh;
    private String dyqr;
    private String dyje;
    private String dykssj;
    private String dyjssj;
    private String djsj;
    private String qszt;
    private String fj;
    private String dyfw;
    private String zsly;
    private String cqzh;
    private String dyfs;
    private String dkfs;
    private String dyr;
    private String zgzqe;
    private String dbfw;
    /**
     * sfjzzr is declared last and toString prints it last, even though its accessors come first in
     * the class; where accessors sit in the class has no effect on behaviour.
     */
    private String sfjzzr;

    public String getSfjzzr() {
        return sfjzzr;
    }

    public void setSfjzzr(String sfjzzr) {
        this.sfjzzr = sfjzzr;
    }

    public String getBdcdybh() {
        return bdcdybh;
    }

    public void setBdcdybh(String bdcdybh) {
        this.bdcdybh = bdcdybh;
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

    public String getDyqr() {
        return dyqr;
    }

    public void setDyqr(String dyqr) {
        this.dyqr = dyqr;
    }

    public String getDyje() {
        return dyje;
    }

    public void setDyje(String dyje) {
        this.dyje = dyje;
    }

    public String getDykssj() {
        return dykssj;
    }

    public void setDykssj(String dykssj) {
        this.dykssj = dykssj;
    }

    public String getDyjssj() {
        return dyjssj;
    }

    public void setDyjssj(String dyjssj) {
        this.dyjssj = dyjssj;
    }

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getDyfw() {
        return dyfw;
    }

    public void setDyfw(String dyfw) {
        this.dyfw = dyfw;
    }

    public String getZsly() {
        return zsly;
    }

    public void setZsly(String zsly) {
        this.zsly = zsly;
    }

    public String getCqzh() {
        return cqzh;
    }

    public void setCqzh(String cqzh) {
        this.cqzh = cqzh;
    }

    public String getDyfs() {
        return dyfs;
    }

    public void setDyfs(String dyfs) {
        this.dyfs = dyfs;
    }

    public String getDkfs() {
        return dkfs;
    }

    public void setDkfs(String dkfs) {
        this.dkfs = dkfs;
    }

    public String getDyr() {
        return dyr;
    }

    public void setDyr(String dyr) {
        this.dyr = dyr;
    }

    public String getZgzqe() {
        return zgzqe;
    }

    public void setZgzqe(String zgzqe) {
        this.zgzqe = zgzqe;
    }

    public String getDbfw() {
        return dbfw;
    }

    public void setDbfw(String dbfw) {
        this.dbfw = dbfw;
    }

    /**
     * Builds one line by concatenation in declaration order, with each value wrapped in single
     * quotes. An unset field prints as 'null' (bdcdyh unset gives bdcdyh='null'), which cannot be
     * told apart from a field holding the four-character string "null". A quote inside a value is
     * copied as is, so the output is not a reliable format to parse back.
     */
    @Override
    public String toString() {
        return "GrdacxDyxx{" +
                "bdcdybh='" + bdcdybh + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", bdcdjzmh='" + bdcdjzmh + '\'' +
                ", dyqr='" + dyqr + '\'' +
                ", dyje='" + dyje + '\'' +
                ", dykssj='" + dykssj + '\'' +
                ", dyjssj='" + dyjssj + '\'' +
                ", djsj='" + djsj + '\'' +
                ", qszt='" + qszt + '\'' +
                ", fj='" + fj + '\'' +
                ", dyfw='" + dyfw + '\'' +
                ", zsly='" + zsly + '\'' +
                ", cqzh='" + cqzh + '\'' +
                ", dyfs='" + dyfs + '\'' +
                ", dkfs='" + dkfs + '\'' +
                ", dyr='" + dyr + '\'' +
                ", zgzqe='" + zgzqe + '\'' +
                ", dbfw='" + dbfw + '\'' +
                ", sfjzzr='" + sfjzzr + '\'' +
                '}';
    }
}
