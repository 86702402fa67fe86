/*
 * Runs SecuritySSOHandleServiceImpl against a new PortalDouble for each test. It checks the user
 * and region lookups, that a blank token is never sent, and that a stopped portal gives null or
 * empty results instead of an exception.
 */
package cn.syvatec.realestate.supervise.service.impl;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SecuritySSOHandleServiceImplTest {

    private PortalDouble portal;
    private final SecuritySSOHandleServiceImpl sso = new SecuritySSOHandleServiceImpl();

    @Before
    public void start() throws Exception {
        portal = new PortalDouble();
        // The trailing '/' is part of the base address the service is given.
        System.setProperty("portal.url", portal.url() + "/");
    }

    @After
    public void stop() {
        portal.stop();
        System.clearProperty("portal.url");
    }

    @Test
    public void validUserGivesThePortalsUserForItsTokenOnly() {
        UserAuthDTO user = sso.validUser("t1");
        assertEquals("zhangsan", user.getUsername());
        assertEquals("u1", user.getXtUser().getUserId());
        assertEquals("320100", user.getRegions().get(0).get("qhdm"));
        assertFalse(user.getIsAdmin());

        assertNull(sso.validUser("t2"));
        // Counting the double's requests before and after the call shows that a blank token gives
        // null without contacting the portal.
        int calls = portal.calls;
        assertNull(sso.validUser(" "));
        assertEquals("a blank token is not sent", calls, portal.calls);
    }

    @Test
    public void regionLookups() {
        assertEquals("南京市", sso.getXzqhOne("320100").getQhmc());
        assertNull(sso.getXzqhOne("999999"));
        List<XtRegion> next = sso.getXzqhNext("320000");
        assertEquals(2, next.size());
        assertEquals("320000", next.get(0).getFdm());
        // The ordering flag is sent along, but the double ignores it, so only the count is
        // checked.
        assertEquals(2, sso.getRegion("{\"fdm\":\"320000\",\"orderByQhdmFdmAsc\":\"true\"}").size());
        assertEquals("320100", sso.getCurruserRegion("u1").get(0).getQhdm());
    }

    @Test
    public void anUnreachablePortalGivesNoUserAndNoRegions() {
        // Stopping the server first makes every following call fail to connect.
        portal.stop();
        assertNull(sso.validUser("t1"));
        assertNull(sso.getXzqhOne("320100"));
        assertTrue(sso.getXzqhNext("320000").isEmpty());
    }
}
