/*
 * Carries one row of xt_user, keyed by userId, with userName and loginName as separate fields.
 * UserAuthDTO holds one of these beside its own username, and nothing here keeps those values in
 * step.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统用户
 */
@Table(name = "xt_user")
public class XtUser implements Serializable {
    @Id
    private String userId;
    private String userName;
    private String loginName;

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
}
