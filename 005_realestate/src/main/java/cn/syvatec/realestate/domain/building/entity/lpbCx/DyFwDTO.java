/*
 * Holds the house records of one unit on a floor under dyh, with a maxHs String, and orders units
 * by dyh alone. compareTo puts a null dyh before any non-null one. It compares all-digit values
 * with BigInteger, so long numbers cannot overflow. For anything else it falls back to a
 * digit-prefix rule, with leadingDigits measuring the prefix. Units with equal dyh compare as 0
 * whatever their house lists hold.
 */
package cn.syvatec.realestate.domain.building.entity.lpbCx;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigInteger;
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
        // isDigits accepts only the characters 0 to 9 and rejects empty text, so "07" and "7" both
        // reach this branch and compare equal as 7, while "-1" or "" drop to the prefix rule.
        if (NumberUtils.isDigits(o.getDyh()) && NumberUtils.isDigits(dyh)) {
            BigInteger odyh = new BigInteger(o.getDyh());
            BigInteger thisdyh = new BigInteger(dyh);
            if (thisdyh.compareTo(odyh) > 0) {
                return 1;
            }
            if (thisdyh.compareTo(odyh) < 0) {
                return -1;
            }
            return 0;
        }
        // In every other case, units that start with digits compare by the value of those digits and
        // then by the rest as text, so "9" comes before "10A", and they come before units that don't;
        // those compare as text, with blank counting as empty.
        String thisDyh = StringUtils.isNotBlank(dyh)?dyh:"";
        String oDyh = StringUtils.isNotBlank(o.getDyh())?o.getDyh():"";
        int thisLen = leadingDigits(thisDyh);
        int oLen = leadingDigits(oDyh);
        if (thisLen > 0 && oLen > 0) {
            // For example, "12B" against "9C" has prefixes 12 and 9. Since 12 is greater than 9,
            // the result is positive and the suffixes B and C are never compared.
            int result = new BigInteger(thisDyh.substring(0, thisLen)).compareTo(new BigInteger(oDyh.substring(0, oLen)));
            return result != 0 ? result : thisDyh.substring(thisLen).compareTo(oDyh.substring(oLen));
        }
        if (thisLen > 0 || oLen > 0) {
            return thisLen > 0 ? -1 : 1;
        }
        return thisDyh.compareTo(oDyh);
    }

    /**
     * Counts only the ASCII digits 0 to 9 from the start and stops at the first other character;
     * empty text gives 0.
     */
    private static int leadingDigits(String s) {
        int i = 0;
        while (i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9') {
            i++;
        }
        return i;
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
