/*
 * Reads the current user from Spring's security context. It gives null when there is no
 * authentication, or when the principal is not a UserInfo, such as a plain string principal.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.core.model.UserInfo;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 当前会话用户
 */
public class SessionUtils {

    public static UserInfo getCurrentUser() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (null != authentication && authentication.getPrincipal() instanceof UserInfo) {
            return (UserInfo) authentication.getPrincipal();
        }
        return null;
    }

    public static String getCurrentUserName() {
        UserInfo userInfo = getCurrentUser();
        // Returns null instead of throwing when no UserInfo is logged in.
        return null != userInfo ? userInfo.getUsername() : null;
    }
}
