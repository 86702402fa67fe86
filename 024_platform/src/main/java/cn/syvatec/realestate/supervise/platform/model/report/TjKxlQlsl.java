package cn.syvatec.realestate.supervise.platform.model.report;

/** 各权利表数量统计: a county's count (TjKxlB) per right table */
public class TjKxlQlsl extends TjKxlB {
    private String qlb; // 权利表

    public String getQlb() {
        return qlb;
    }

    public void setQlb(String qlb) {
        this.qlb = qlb;
    }
}
