/*
 * Tests how BaseController finds the current user: from a Spring Security principal when one is
 * set, otherwise by sending the platform cookie's token to a PortalDouble. start() must run before
 * each test so the code sees the portal URL, the cookie name and a request bound to the thread.
 * stop() undoes all of it, the security context included, so no test leaks a user into the next
 * one.
 */
package cn.syvatec.realestate.supervise.common;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.service.impl.PortalDouble;

import javax.servlet.http.Cookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.ui.ExtendedModelMap;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class BaseControllerTest {

    private PortalDouble portal;
    private final BaseController controller = new BaseController();
    private final MockHttpServletRequest request = new MockHttpServletRequest();

    @Before
    public void start() throws Exception {
        portal = new PortalDouble();
        // These system properties point the code under test at the double and name SSO_TOKEN as
        // the cookie to read; stop() clears them.
        System.setProperty("portal.url", portal.url());
        System.setProperty("platform.cookiename", "SSO_TOKEN");
        // getRegionLst and getRegionName take no request argument, so the request is bound to the
        // thread here for them to find.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @After
    public void stop() {
        portal.stop();
        System.clearProperty("portal.url");
        System.clearProperty("platform.cookiename");
        RequestContextHolder.resetRequestAttributes();
        SecurityContextHolder.clearContext();
    }

    @Test
    public void theUserComesFromThePlatformCookieAndCarriesItsRegions() {
        // With no cookie and no principal there is no user, no region and an empty region name
        // rather than null.
        assertNull(controller.getCurrentUser(request));
        assertTrue(controller.getRegionLst().isEmpty());
        assertEquals("", controller.getRegionName());

        // The other cookie holds the same value, so this shows the lookup picks the cookie by its
        // name, not by its position.
        request.setCookies(new Cookie("OTHER", "t1"), new Cookie("SSO_TOKEN", "t1"));
        assertEquals("zhangsan", controller.getCurrentUser(request).getUsername());
        // 320100 is the only region the double's validUser returns for token t1, and 南京市 is its
        // name in the double's region list.
        assertEquals("320100", controller.getRegionLst().get(0).getQhdm());
        assertEquals("南京市", controller.getRegionName());
        ExtendedModelMap model = new ExtendedModelMap();
        controller.addCurrentUser(model, request);
        assertEquals("zhangsan", ((UserAuthDTO) model.get("users")).getUsername());
    }

    @Test
    public void aSignedInPrincipalWinsOverTheCookie() {
        UserAuthDTO principal = new UserAuthDTO();
        principal.setUsername("admin");
        // The principal is returned as the very same object, even though a valid cookie is present
        // too.
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken(principal, null, principal.getAuthorities()));
        request.setCookies(new Cookie("SSO_TOKEN", "t1"));
        assertSame(principal, controller.getCurrentUser(request));
    }
}
