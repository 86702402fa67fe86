package cn.syvatec.realestate.supervise.platform.model.report;

public class TjKxlDbSl {
    private String qxmc; // 区县名称
    private String qxdm; // 区县代码
    private String sl; // 数量

    public String getQxmc() {
        return qxmc;
    }

    public void setQxmc(String qxmc) {
        this.qxmc = qxmc;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }
}
