/*
 * On successful login, it writes a JSON success result carrying the context path plus "/index"
 * instead of redirecting. The page is left to navigate, and the parent's redirect logic is never
 * called.
 */
package cn.syvatec.realestate.config.security;

import cn.syvatec.realestate.core.model.ResCommonResult;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationSuccessHandler;
import org.springframework.stereotype.Component;

/**
 * 登录成功：返回 JSON，页面随后转到首页
 */
@Component
public class DefaultAuthenticationSuccessHandler extends SimpleUrlAuthenticationSuccessHandler {

    @Override
    public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException {
        // Removes the authentication exception that an earlier failed attempt may have left in the
        // session, so it does not outlive this success.
        clearAuthenticationAttributes(request);
        // The charset must be set before getWriter is called, or the writer would not encode the
        // Chinese message as UTF-8.
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JSON.toJSONString(ResCommonResult.success("登录成功！", request.getContextPath() + "/index")));
    }
}
