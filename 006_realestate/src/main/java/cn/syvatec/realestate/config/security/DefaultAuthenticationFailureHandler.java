/*
 * Handles a failed form login by writing a JSON error body to the response instead of doing the
 * parent class's redirect. A BadCredentialsException gets a fixed Chinese message meaning the
 * password is wrong. Any other failure reports the exception's own message.
 */
package cn.syvatec.realestate.config.security;

import cn.syvatec.realestate.core.model.ResCommonResult;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationFailureHandler;
import org.springframework.stereotype.Component;

@Component
public class DefaultAuthenticationFailureHandler extends SimpleUrlAuthenticationFailureHandler {

    @Override
    public void onAuthenticationFailure(HttpServletRequest request, HttpServletResponse response, AuthenticationException e) throws IOException, ServletException {
        String msg = e.getMessage();
        if (e instanceof BadCredentialsException) {
            msg = "密码错误！";
        }
        // The content type carries UTF-8 and is set before getWriter, so the Chinese text is
        // encoded correctly.
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JSON.toJSONString(ResCommonResult.error(msg)));
    }
}
