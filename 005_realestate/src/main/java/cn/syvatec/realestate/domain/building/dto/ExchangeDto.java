/*
 * Bundles string identifiers, house records (FwHsDO), building records (FwLjzDO) and several
 * single-valued string flags into one mutable bean with value semantics. Each of the seventeen
 * fields has a plain getter and setter. equals, hashCode and toString all read those same fields
 * through the getters, in declared order, so two instances are equal exactly when every field pair
 * is equal or both null. Nothing is validated or copied: a setter keeps whatever reference it is
 * given, including null or a list the caller goes on changing. Only qjgldm starts non-null.
 */
package cn.syvatec.realestate.domain.building.dto;

import cn.syvatec.realestate.common.core.domain.building.FwLjzDO;
import cn.syvatec.realestate.common.core.domain.building.FwHsDO;

import java.util.List;

/**
 * hashCode reads every mutable field, including list contents. Changing a field, or an element of
 * one of its lists, after an instance is put in a HashSet or used as a HashMap key leaves it in
 * the wrong bucket, so later lookups can miss it.
 */
public class ExchangeDto {

    private String yflx;

    private String hid;

    private String xkid;

    private String xmid;

    private String fdckfqybh;

    private String ks;

    private String ys;

    /**
     * This single FwLjzDO is independent of fwLjzDTOList below: equals and hashCode treat them as
     * two separate fields, and setting one never touches the other.
     */
    private FwLjzDO fwLjzDO;

    /**
     * equals compares each List field through List.equals, which matches elements pairwise in
     * order. So ["a","b"] is not equal to ["b","a"], and ["a"] is not equal to ["a","a"].
     */
    private List<String> bdcdyhList;

    /**
     * This list and FwYchsDtoList hold the same element type but are compared separately. Whether
     * two FwHsDO elements match depends on FwHsDO's own equals, which is not defined here.
     */
    private List<FwHsDO> fwhsdtolist;

    private List<FwHsDO> FwYchsDtoList;

    private List<FwLjzDO> fwLjzDTOList;

    private List<String> hidList;

    private List<String> ljzids;

    private String sfqy;

    private String sfba;

    /**
     * This is the only field with an initial value. Two freshly built instances therefore already
     * agree on it, and it can be null only after setQjgldm(null).
     */
    private String qjgldm = "chaohu";
    public String getYflx() {
        return yflx;
    }

    public String getHid() {
        return hid;
    }

    public String getXkid() {
        return xkid;
    }

    public String getXmid() {
        return xmid;
    }

    public String getFdckfqybh() {
        return fdckfqybh;
    }

    public String getKs() {
        return ks;
    }

    public String getYs() {
        return ys;
    }

    public FwLjzDO getFwLjzDO() {
        return fwLjzDO;
    }

    public List<String> getBdcdyhList() {
        return bdcdyhList;
    }

    public List<FwHsDO> getFwhsdtolist() {
        return fwhsdtolist;
    }

    public List<FwHsDO> getFwYchsDtoList() {
        return FwYchsDtoList;
    }

    public List<FwLjzDO> getFwLjzDTOList() {
        return fwLjzDTOList;
    }

    public List<String> getHidList() {
        return hidList;
    }

    public List<String> getLjzids() {
        return ljzids;
    }


    public String getSfqy() {
        return sfqy;
    }

    public String getSfba() {
        return sfba;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setYflx(String yflx) {
        this.yflx = yflx;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setXkid(String xkid) {
        this.xkid = xkid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public void setFdckfqybh(String fdckfqybh) {
        this.fdckfqybh = fdckfqybh;
    }

    public void setKs(String ks) {
        this.ks = ks;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    public void setFwLjzDO(FwLjzDO fwLjzDO) {
        this.fwLjzDO = fwLjzDO;
    }

    public void setBdcdyhList(List<String> bdcdyhList) {
        this.bdcdyhList = bdcdyhList;
    }

    public void setFwhsdtolist(List<FwHsDO> fwhsdtolist) {
        this.fwhsdtolist = fwhsdtolist;
    }

    /**
     * The parameter has exactly the field's name, so the this. qualifier is what makes the
     * assignment reach the field. Without it the parameter would just be assigned to itself and
     * the field would keep its old value.
     */
    public void setFwYchsDtoList(List<FwHsDO> FwYchsDtoList) {
        this.FwYchsDtoList = FwYchsDtoList;
    }

    public void setFwLjzDTOList(List<FwLjzDO> fwLjzDTOList) {
        this.fwLjzDTOList = fwLjzDTOList;
    }

    public void setHidList(List<String> hidList) {
        this.hidList = hidList;
    }

    public void setLjzids(List<String> ljzids) {
        this.ljzids = ljzids;
    }


    public void setSfqy(String sfqy) {
        this.sfqy = sfqy;
    }

    public void setSfba(String sfba) {
        this.sfba = sfba;
    }

    /**
     * Any value, including null, replaces the preset default; nothing restores it afterwards.
     */
    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference short-cuts to true without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof ExchangeDto)) return false;
        ExchangeDto other = (ExchangeDto) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type then fails equality from either side, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        Object this$yflx = this.getYflx();
        Object other$yflx = other.getYflx();
        // Null-safe comparison used for every field: both null counts as equal, exactly one null
        // returns false, otherwise the field's own equals decides.
        if (this$yflx == null ? other$yflx != null : !this$yflx.equals(other$yflx)) return false;
        Object this$hid = this.getHid();
        Object other$hid = other.getHid();
        if (this$hid == null ? other$hid != null : !this$hid.equals(other$hid)) return false;
        Object this$xkid = this.getXkid();
        Object other$xkid = other.getXkid();
        if (this$xkid == null ? other$xkid != null : !this$xkid.equals(other$xkid)) return false;
        Object this$xmid = this.getXmid();
        Object other$xmid = other.getXmid();
        if (this$xmid == null ? other$xmid != null : !this$xmid.equals(other$xmid)) return false;
        Object this$fdckfqybh = this.getFdckfqybh();
        Object other$fdckfqybh = other.getFdckfqybh();
        if (this$fdckfqybh == null ? other$fdckfqybh != null : !this$fdckfqybh.equals(other$fdckfqybh)) return false;
        Object this$ks = this.getKs();
        Object other$ks = other.getKs();
        if (this$ks == null ? other$ks != null : !this$ks.equals(other$ks)) return false;
        Object this$ys = this.getYs();
        Object other$ys = other.getYs();
        if (this$ys == null ? other$ys != null : !this$ys.equals(other$ys)) return false;
        Object this$fwLjzDO = this.getFwLjzDO();
        Object other$fwLjzDO = other.getFwLjzDO();
        if (this$fwLjzDO == null ? other$fwLjzDO != null : !this$fwLjzDO.equals(other$fwLjzDO)) return false;
        Object this$bdcdyhList = this.getBdcdyhList();
        Object other$bdcdyhList = other.getBdcdyhList();
        if (this$bdcdyhList == null ? other$bdcdyhList != null : !this$bdcdyhList.equals(other$bdcdyhList))
            return false;
        Object this$fwhsdtolist = this.getFwhsdtolist();
        Object other$fwhsdtolist = other.getFwhsdtolist();
        if (this$fwhsdtolist == null ? other$fwhsdtolist != null : !this$fwhsdtolist.equals(other$fwhsdtolist))
            return false;
        Object this$FwYchsDtoList = this.getFwYchsDtoList();
        Object other$FwYchsDtoList = other.getFwYchsDtoList();
        if (this$FwYchsDtoList == null ? other$FwYchsDtoList != null : !this$FwYchsDtoList.equals(other$FwYchsDtoList))
            return false;
        Object this$fwLjzDTOList = this.getFwLjzDTOList();
        Object other$fwLjzDTOList = other.getFwLjzDTOList();
        if (this$fwLjzDTOList == null ? other$fwLjzDTOList != null : !this$fwLjzDTOList.equals(other$fwLjzDTOList))
            return false;
        Object this$hidList = this.getHidList();
        Object other$hidList = other.getHidList();
        if (this$hidList == null ? other$hidList != null : !this$hidList.equals(other$hidList)) return false;
        Object this$ljzids = this.getLjzids();
        Object other$ljzids = other.getLjzids();
        if (this$ljzids == null ? other$ljzids != null : !this$ljzids.equals(other$ljzids)) return false;
        Object this$sfqy = this.getSfqy();
        Object other$sfqy = other.getSfqy();
        if (this$sfqy == null ? other$sfqy != null : !this$sfqy.equals(other$sfqy)) return false;
        Object this$sfba = this.getSfba();
        Object other$sfba = other.getSfba();
        if (this$sfba == null ? other$sfba != null : !this$sfba.equals(other$sfba)) return false;
        Object this$qjgldm = this.getQjgldm();
        Object other$qjgldm = other.getQjgldm();
        // Last field checked; reaching the final return means all seventeen pairs matched.
        if (this$qjgldm == null ? other$qjgldm != null : !this$qjgldm.equals(other$qjgldm)) return false;
        return true;
    }

    /**
     * Meant to be overridden together with equals by any subclass that adds fields, so that a base
     * instance and a subclass instance never compare equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ExchangeDto;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
        // With the first two fields null: 1*59+43 = 102, then 102*59+43 = 6061. Overflow simply
        // wraps as Java int arithmetic.
        final int PRIME = 59;
        int result = 1;
        Object $yflx = this.getYflx();
        // The fixed 43 for null keeps the result consistent with equals, which treats two nulls as
        // equal.
        result = result * PRIME + ($yflx == null ? 43 : $yflx.hashCode());
        Object $hid = this.getHid();
        result = result * PRIME + ($hid == null ? 43 : $hid.hashCode());
        Object $xkid = this.getXkid();
        result = result * PRIME + ($xkid == null ? 43 : $xkid.hashCode());
        Object $xmid = this.getXmid();
        result = result * PRIME + ($xmid == null ? 43 : $xmid.hashCode());
        Object $fdckfqybh = this.getFdckfqybh();
        result = result * PRIME + ($fdckfqybh == null ? 43 : $fdckfqybh.hashCode());
        Object $ks = this.getKs();
        result = result * PRIME + ($ks == null ? 43 : $ks.hashCode());
        Object $ys = this.getYs();
        result = result * PRIME + ($ys == null ? 43 : $ys.hashCode());
        Object $fwLjzDO = this.getFwLjzDO();
        result = result * PRIME + ($fwLjzDO == null ? 43 : $fwLjzDO.hashCode());
        Object $bdcdyhList = this.getBdcdyhList();
        result = result * PRIME + ($bdcdyhList == null ? 43 : $bdcdyhList.hashCode());
        Object $fwhsdtolist = this.getFwhsdtolist();
        result = result * PRIME + ($fwhsdtolist == null ? 43 : $fwhsdtolist.hashCode());
        Object $FwYchsDtoList = this.getFwYchsDtoList();
        result = result * PRIME + ($FwYchsDtoList == null ? 43 : $FwYchsDtoList.hashCode());
        Object $fwLjzDTOList = this.getFwLjzDTOList();
        result = result * PRIME + ($fwLjzDTOList == null ? 43 : $fwLjzDTOList.hashCode());
        Object $hidList = this.getHidList();
        result = result * PRIME + ($hidList == null ? 43 : $hidList.hashCode());
        Object $ljzids = this.getLjzids();
        result = result * PRIME + ($ljzids == null ? 43 : $ljzids.hashCode());
        Object $sfqy = this.getSfqy();
        result = result * PRIME + ($sfqy == null ? 43 : $sfqy.hashCode());
        Object $sfba = this.getSfba();
        result = result * PRIME + ($sfba == null ? 43 : $sfba.hashCode());
        Object $qjgldm = this.getQjgldm();
        result = result * PRIME + ($qjgldm == null ? 43 : $qjgldm.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists and nested objects are printed through their own toString, and null fields appear
        // as the text "null", so the output can be long for large lists.
        return "ExchangeDto(yflx=" + this.getYflx() + ", hid=" + this.getHid() + ", xkid=" + this.getXkid() + ", xmid=" + this.getXmid() + ", fdckfqybh=" + this.getFdckfqybh() + ", ks=" + this.getKs() + ", ys=" + this.getYs() + ", fwLjzDO=" + this.getFwLjzDO() + ", bdcdyhList=" + this.getBdcdyhList() + ", fwhsdtolist=" + this.getFwhsdtolist() + ", FwYchsDtoList=" + this.getFwYchsDtoList() + ", fwLjzDTOList=" + this.getFwLjzDTOList() + ", hidList=" + this.getHidList() + ", ljzids=" + this.getLjzids() + ", sfqy=" + this.getSfqy() + ", sfba=" + this.getSfba() + ", qjgldm=" + this.getQjgldm() + ")";
    }
}
