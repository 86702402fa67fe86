/*
 * Groups three String fields with a list of FjxxDTO items, exposes each through a getter and
 * setter, and prints all of them in toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.fjxx;

import java.util.List;

/**
 * 投诉信息DTO
 */
public class TsFjxxDTO {
    private String tsr;
    private String tssj;
    private String slbh;
    private List<FjxxDTO> fjxx;

    public String getTsr() {
        return tsr;
    }

    public void setTsr(String tsr) {
        this.tsr = tsr;
    }

    public String getTssj() {
        return tssj;
    }

    public void setTssj(String tssj) {
        this.tssj = tssj;
    }

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; the result is null when the list was never set.
     */
    public List<FjxxDTO> getFjxx() {
        return fjxx;
    }

    public void setFjxx(List<FjxxDTO> fjxx) {
        this.fjxx = fjxx;
    }

    @Override
    public String toString() {
        return "TsFjxxDTO{" +
                "tsr='" + tsr + '\'' +
                ", tssj='" + tssj + '\'' +
                ", slbh='" + slbh + '\'' +
                ", fjxx=" + fjxx +
                '}';
    }
}
