/*
 * Builds a UserDto for the current caller from the servlet request's principal and falls back to a
 * configured default user id. No user store is queried: id and username are both the user id, and
 * the alias comes from configuration.
 */
package cn.syvatec.realestate.common.util;

import cn.syvatec.gtc.sso.domain.dto.UserDto;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前用户。单点登录服务不可用，用户取自请求的登录用户，没有时为设置
 * app.user.default；用户名称取设置 app.users.&lt;userid&gt;.alias，未设置时为 userid。
 */
@Component
public class UserManagerUtils {

    private final Environment environment;

    private final String defaultUserid;

    public UserManagerUtils(Environment environment, @Value("${app.user.default:admin}") String defaultUserid) {
        this.environment = environment;
        this.defaultUserid = defaultUserid;
    }

    public UserDto getCurrentUser() {
        String userid = null;
        // This is null when the thread is not bound to a request, so background tasks get the
        // default user.
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes instanceof ServletRequestAttributes) {
            HttpServletRequest request = ((ServletRequestAttributes) attributes).getRequest();
            userid = request.getUserPrincipal() != null ? request.getUserPrincipal().getName() : null;
        }
        // A blank principal name also falls back. For example, with no login and no setting, the
        // user is admin.
        return getUserByUserid(StringUtils.defaultIfBlank(userid, defaultUserid));
    }

    public UserDto getUserByUserid(String userid) {
        // A blank id passed directly gives null instead of a user.
        if (StringUtils.isBlank(userid)) {
            return null;
        }
        UserDto user = new UserDto();
        user.setId(userid);
        user.setUsername(userid);
        // For user id u1 this reads app.users.u1.alias and defaults to u1 itself.
        user.setAlias(environment.getProperty("app.users." + userid + ".alias", userid));
        return user;
    }
}
