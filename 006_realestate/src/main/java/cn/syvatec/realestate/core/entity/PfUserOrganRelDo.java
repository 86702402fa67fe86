/*
 * Mutable link row that joins one user to one organization by their ids, plus a third id, udrId.
 * Several rows give one user several organizations.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 用户-机构关系
 */
public class PfUserOrganRelDo {
    private String udrId;
    private String userId;
    private String organId;

    public String getUdrId() {
        return udrId;
    }

    public void setUdrId(String udrId) {
        this.udrId = udrId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }
}
