/*
 * Mutable record for an organization and its contact details, read and written only through getter
 * and setter pairs. Organizations form a hierarchy because superOrganId holds the parent's
 * organId. UserInfo keeps a list of these for the logged-in user.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 组织机构
 */
public class PfOrganDo {
    private String organId;
    private String organName;
    private String organNo;
    /**
     * Parent organization's organId, so climbing the hierarchy takes one lookup per level by this
     * value.
     */
    private String superOrganId;
    /**
     * Plain string code copied as is; UserInfo carries a regionCode of its own beside its
     * organization list.
     */
    private String regionCode;
    private String email;
    private String officeTel;

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOrganNo() {
        return organNo;
    }

    public void setOrganNo(String organNo) {
        this.organNo = organNo;
    }

    public String getSuperOrganId() {
        return superOrganId;
    }

    public void setSuperOrganId(String superOrganId) {
        this.superOrganId = superOrganId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOfficeTel() {
        return officeTel;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }
}
