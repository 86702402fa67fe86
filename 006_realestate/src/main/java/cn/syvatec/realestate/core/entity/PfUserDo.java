/*
 * Mutable user record holding login fields, a boxed user type code and two binary fields. PfUserVo
 * has the same fields, but keeps the photo and signature as Strings and adds organization and role
 * id strings. Filling one type from the other therefore needs a conversion for the two binary
 * fields.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 用户
 */
public class PfUserDo {
    private String userId;
    private String userName;
    private String loginName;
    private String loginPassword;
    private String userNo;
    private Integer userType;
    /**
     * The getter and setter pass the array reference through without copying, so writing into a
     * returned array changes this record.
     */
    private byte[] userPhoto;
    private byte[] userSign;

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

    public byte[] getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(byte[] userPhoto) {
        this.userPhoto = userPhoto;
    }

    public byte[] getUserSign() {
        return userSign;
    }

    public void setUserSign(byte[] userSign) {
        this.userSign = userSign;
    }
}
