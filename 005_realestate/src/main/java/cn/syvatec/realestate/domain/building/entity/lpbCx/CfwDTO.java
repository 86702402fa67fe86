/*
 * Groups one floor's per-unit house lists under two String labels, wlcs and dycs, and sorts floors
 * through compareTo, which reads only wlcs. Neither dycs nor dyFwList plays any part in ordering.
 * As a result, two floors with the same wlcs compare as 0 even when their contents differ, and
 * compareTo then disagrees with the equals inherited from Object.
 */
package cn.syvatec.realestate.domain.building.entity.lpbCx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class CfwDTO implements Comparable<CfwDTO>{
    @ApiModelProperty("物理层数")
    private String wlcs;
    @ApiModelProperty("定义层数")
    private String dycs;
    @ApiModelProperty("单元房屋信息")
    private List<DyFwDTO> dyFwList;

    public String getWlcs() {
        return wlcs;
    }

    public void setWlcs(String wlcs) {
        this.wlcs = wlcs;
    }

    public String getDycs() {
        return dycs;
    }

    public void setDycs(String dycs) {
        this.dycs = dycs;
    }

    public List<DyFwDTO> getDyFwList() {
        return dyFwList;
    }

    public void setDyFwList(List<DyFwDTO> dyFwList) {
        this.dyFwList = dyFwList;
    }

    /**
     * A null wlcs sorts after every non-null one. Other floors compare by number, descending, so
     * "12" comes before "3", unlike string order. A blank or non-integer wlcs ranks as -1, so it
     * falls after floor 0.
     */
    @Override
    public int compareTo(CfwDTO o) {
        // These null checks settle every case with a null wlcs before the numeric parse, so the
        // parse below only ever sees two non-null values.
        if (o.getWlcs() == null && wlcs == null) {
            return 0;
        } else if (o.getWlcs() == null){
            return -1;
        } else {
            if (wlcs == null) {
                return 1;
            }
        }
        // isCreatable also accepts decimals and hex forms, which toInt cannot parse. So "2.5"
        // passes the check, still becomes -1, and ranks equal to "abc".
        Integer och = StringUtils.isNotBlank(o.getWlcs()) && NumberUtils.isCreatable(o.getWlcs()) ? NumberUtils.toInt(o.getWlcs(), -1) : -1;
        Integer thisch = StringUtils.isNotBlank(this.wlcs) && NumberUtils.isCreatable(this.wlcs) ? NumberUtils.toInt(this.wlcs, -1) : -1;
        if (thisch > och) {
            return -1;
        }
        if (thisch < och) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "CfwDTO{" +
                "wlcs='" + wlcs + '\'' +
                ", dycs='" + dycs + '\'' +
                ", dyFwList=" + dyFwList +
                '}';
    }
}
