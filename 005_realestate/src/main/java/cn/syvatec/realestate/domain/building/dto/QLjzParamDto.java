/*
 * Collects optional filters for a building query: a list of ljzids, single string criteria such as
 * xkid, xmid, fdckfqybh, zldz, fwmc and ysc, a string isPaged flag, a string sffpkfs flag and a
 * LayPageable page. It is a mutable bean whose equals, hashCode and toString walk all eleven
 * fields in declared order through the getters. Setters store references as given. Only sffpkfs
 * and qjgldm start non-null.
 */
package cn.syvatec.realestate.domain.building.dto;

import cn.syvatec.realestate.domain.building.model.LayPageable;

import java.util.List;

public class QLjzParamDto {

    /**
     * Compared with List.equals, so element order and duplicate entries both affect equality.
     */
    private List<String> ljzids;

    private String xkid;

    private String xmid;

    private String fdckfqybh;

    private String zldz;

    private String fwmc;

    private String ysc;

    /**
     * Held as text, separately from page; nothing here checks that the two agree.
     */
    private String isPaged;

    /**
     * A string, not a boolean. equals compares it as text, so an instance set to "FALSE" differs
     * from a new one holding the preset "false", while one set explicitly to "false" is equal to
     * it.
     */
    private String sffpkfs ="false";

    private LayPageable page;

    /**
     * The other preset value. Two new instances match on both preset fields and differ only in
     * what callers set.
     */
    private String qjgldm ="chaohu";

    public List<String> getLjzids() {
        return ljzids;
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

    public String getZldz() {
        return zldz;
    }

    public String getFwmc() {
        return fwmc;
    }

    public String getYsc() {
        return ysc;
    }

    public String getIsPaged() {
        return isPaged;
    }

    public String getSffpkfs() {
        return sffpkfs;
    }

    public LayPageable getPage() {
        return page;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setLjzids(List<String> ljzids) {
        this.ljzids = ljzids;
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

    public void setZldz(String zldz) {
        this.zldz = zldz;
    }

    public void setFwmc(String fwmc) {
        this.fwmc = fwmc;
    }

    public void setYsc(String ysc) {
        this.ysc = ysc;
    }

    public void setIsPaged(String isPaged) {
        this.isPaged = isPaged;
    }

    /**
     * Accepts null or any text; nothing maps the value back to the preset.
     */
    public void setSffpkfs(String sffpkfs) {
        this.sffpkfs = sffpkfs;
    }

    public void setPage(LayPageable page) {
        this.page = page;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QLjzParamDto)) return false;
        QLjzParamDto other = (QLjzParamDto) o;
        // Lets a subclass that narrows canEqual refuse equality from both sides, which keeps the
        // relation symmetric.
        if (!other.canEqual(this)) return false;
        Object this$ljzids = this.getLjzids();
        Object other$ljzids = other.getLjzids();
        // Null-safe check repeated for every field: both null matches, exactly one null fails,
        // otherwise the field's own equals decides.
        if (this$ljzids == null ? other$ljzids != null : !this$ljzids.equals(other$ljzids)) return false;
        Object this$xkid = this.getXkid();
        Object other$xkid = other.getXkid();
        if (this$xkid == null ? other$xkid != null : !this$xkid.equals(other$xkid)) return false;
        Object this$xmid = this.getXmid();
        Object other$xmid = other.getXmid();
        if (this$xmid == null ? other$xmid != null : !this$xmid.equals(other$xmid)) return false;
        Object this$fdckfqybh = this.getFdckfqybh();
        Object other$fdckfqybh = other.getFdckfqybh();
        if (this$fdckfqybh == null ? other$fdckfqybh != null : !this$fdckfqybh.equals(other$fdckfqybh)) return false;
        Object this$zldz = this.getZldz();
        Object other$zldz = other.getZldz();
        if (this$zldz == null ? other$zldz != null : !this$zldz.equals(other$zldz)) return false;
        Object this$fwmc = this.getFwmc();
        Object other$fwmc = other.getFwmc();
        if (this$fwmc == null ? other$fwmc != null : !this$fwmc.equals(other$fwmc)) return false;
        Object this$ysc = this.getYsc();
        Object other$ysc = other.getYsc();
        if (this$ysc == null ? other$ysc != null : !this$ysc.equals(other$ysc)) return false;
        Object this$isPaged = this.getIsPaged();
        Object other$isPaged = other.getIsPaged();
        if (this$isPaged == null ? other$isPaged != null : !this$isPaged.equals(other$isPaged)) return false;
        Object this$sffpkfs = this.getSffpkfs();
        Object other$sffpkfs = other.getSffpkfs();
        // Because the preset is non-null, this reaches String.equals unless a caller has set the
        // field to null.
        if (this$sffpkfs == null ? other$sffpkfs != null : !this$sffpkfs.equals(other$sffpkfs)) return false;
        Object this$page = this.getPage();
        Object other$page = other.getPage();
        // The page objects are compared through LayPageable's own equals, which is not defined
        // here.
        if (this$page == null ? other$page != null : !this$page.equals(other$page)) return false;
        Object this$qjgldm = this.getQjgldm();
        Object other$qjgldm = other.getQjgldm();
        if (this$qjgldm == null ? other$qjgldm != null : !this$qjgldm.equals(other$qjgldm)) return false;
        return true;
    }

    /**
     * Override together with equals in any subclass that adds state.
     */
    protected boolean canEqual(Object other) {
        return other instanceof QLjzParamDto;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, or 43 when null. For a new instance the
        // null ljzids gives 1*59+43 = 102 and the null xkid gives 102*59+43 = 6061. Overflow wraps
        // as plain int arithmetic.
        final int PRIME = 59;
        int result = 1;
        Object $ljzids = this.getLjzids();
        result = result * PRIME + ($ljzids == null ? 43 : $ljzids.hashCode());
        Object $xkid = this.getXkid();
        result = result * PRIME + ($xkid == null ? 43 : $xkid.hashCode());
        Object $xmid = this.getXmid();
        result = result * PRIME + ($xmid == null ? 43 : $xmid.hashCode());
        Object $fdckfqybh = this.getFdckfqybh();
        result = result * PRIME + ($fdckfqybh == null ? 43 : $fdckfqybh.hashCode());
        Object $zldz = this.getZldz();
        result = result * PRIME + ($zldz == null ? 43 : $zldz.hashCode());
        Object $fwmc = this.getFwmc();
        result = result * PRIME + ($fwmc == null ? 43 : $fwmc.hashCode());
        Object $ysc = this.getYsc();
        result = result * PRIME + ($ysc == null ? 43 : $ysc.hashCode());
        Object $isPaged = this.getIsPaged();
        result = result * PRIME + ($isPaged == null ? 43 : $isPaged.hashCode());
        Object $sffpkfs = this.getSffpkfs();
        result = result * PRIME + ($sffpkfs == null ? 43 : $sffpkfs.hashCode());
        Object $page = this.getPage();
        result = result * PRIME + ($page == null ? 43 : $page.hashCode());
        Object $qjgldm = this.getQjgldm();
        result = result * PRIME + ($qjgldm == null ? 43 : $qjgldm.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declared order. Null fields appear as "null", and sffpkfs shows
        // its stored text, for example "false" on a new instance.
        return "QLjzParamDto(ljzids=" + this.getLjzids() + ", xkid=" + this.getXkid() + ", xmid=" + this.getXmid() + ", fdckfqybh=" + this.getFdckfqybh() + ", zldz=" + this.getZldz() + ", fwmc=" + this.getFwmc() + ", ysc=" + this.getYsc() + ", isPaged=" + this.getIsPaged() + ", sffpkfs=" + this.getSffpkfs() + ", page=" + this.getPage() + ", qjgldm=" + this.getQjgldm() + ")";
    }
}
