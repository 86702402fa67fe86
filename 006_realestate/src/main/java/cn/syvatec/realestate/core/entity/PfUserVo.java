/*
 * Form object for a user that matches PfUserDo field by field, except that userPhoto and userSign
 * are Strings here rather than byte arrays. It also carries organIds and roleIds as single
 * strings, where the stored side uses separate user-organization and user-role link rows. So a
 * PfUserDo cannot be filled from this type by copying fields one to one.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 用户表单
 */
public class PfUserVo {
    private String userId;
    private String userName;
    private String loginName;
    private String loginPassword;
    private String userNo;
    private Integer userType;
    /**
     * String here, byte[] in PfUserDo; this type does not fix any encoding between the two.
     */
    private String userPhoto;
    private String userSign;
    /**
     * One string for what may be several organization ids, unlike UserInfo, which keeps a list of
     * organization records.
     */
    private String organIds;
    /**
     * Same single-string form as organIds, matching the roleIds string that UserInfo keeps.
     */
    private String roleIds;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getOrganIds() {
        return organIds;
    }

    public void setOrganIds(String organIds) {
        this.organIds = organIds;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }
}
