package cn.syvatec.realestate.domain.building.entity.lpbCx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 单元下房屋信息
 */
public class DyFwDTO implements Comparable<DyFwDTO>{
    @ApiModelProperty("单元号")
    private String dyh;
    @ApiModelProperty("最大户室")
    private String maxHs;
    @ApiModelProperty("房屋基本信息")
    private List<FwhsResourceDTO> fwhsResourceDTOList;

    public String getDyh() {
        return dyh;
    }

    public void setDyh(String dyh) {
        this.dyh = dyh;
    }

    public String getMaxHs() {
        return maxHs;
    }

    public void setMaxHs(String maxHs) {
        this.maxHs = maxHs;
    }

    public List<FwhsResourceDTO> getFwhsResourceDTOList() {
        return fwhsResourceDTOList;
    }

    public void setFwhsResourceDTOList(List<FwhsResourceDTO> fwhsResourceDTOList) {
        this.fwhsResourceDTOList = fwhsResourceDTOList;
    }

    /**
     * Units sort ascending, the reverse of the floor order in CfwDTO. A null dyh sorts before
     * every non-null one.
     */
    @Override
    public int compareTo(DyFwDTO o) {
        if (o.getDyh() == null && dyh == null) {
            return 0;
        } else if (o.getDyh() == null){
            return 1;
        }else {
            if (dyh == null) {
                return -1;
            }
        }
        // When both are numeric they compare as integers, so "9" comes before "10".
        if (NumberUtils.isCreatable(o.getDyh()) && NumberUtils.isCreatable(dyh)) {
            int odyh = Integer.parseInt(o.getDyh());
            int thisdyh = Integer.parseInt(dyh);
            if (thisdyh > odyh) {
                return 1;
            }
            if (thisdyh < odyh) {
                return -1;
            }
            return 0;
        }
        // In every other case they compare as text, with blank counting as empty, so "10A" comes
        // before "9".
        dyh = StringUtils.isNotBlank(dyh)?dyh:"";
        String oDyh = StringUtils.isNotBlank(o.getDyh())?o.getDyh():"";
        return dyh.compareTo(oDyh);
    }

    @Override
    public String toString() {
        return "DyFwDTO{" +
                "dyh='" + dyh + '\'' +
                ", maxHs='" + maxHs + '\'' +
                ", fwhsResourceDTOList=" + fwhsResourceDTOList +
                '}';
    }
}
