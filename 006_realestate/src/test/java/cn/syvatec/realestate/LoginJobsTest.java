/*
 * Checks the console's login, page guard, logout and password change by sending requests through
 * MockMvc to the seeded database and reading stored hashes back through the user mapper. Every
 * test gets a fresh logged-in session from adminSession, and because the base class rolls each
 * test back, a password changed in one test is back to its seeded value in the next.
 */
package cn.syvatec.realestate;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.syvatec.realestate.core.mapper.PfUserMapper;
import cn.syvatec.realestate.util.Md5Util;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

public class LoginJobsTest extends ConsoleTestSupport {

    /**
     * Used to read the stored hash of the user with id "0", whose password the tests treat as the
     * admin's.
     */
    @Autowired
    private PfUserMapper pfUserMapper;

    @Test
    public void administratorLogsInAndSeesHomePage() throws Exception {
        // The data field carries the page to open after login; adminSession then logs in again on
        // its own to get a session that holds the login.
        login("admin", "admin123").andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value("/index"));
        // The index view expects the logged-in user's display name in the model, so the session
        // must carry the user set at login.
        mvc.perform(get("/index").session(adminSession()))
                .andExpect(view().name("index")).andExpect(model().attribute("userName", "管理员"));
    }

    @Test
    public void loginRefusesOrdinaryUserWrongPasswordAndUnknownUser() throws Exception {
        // A correct password on an account without the administrator role gets the
        // not-an-administrator message, while a wrong password and an unknown login name both get
        // the same wrong-password message.
        login("clerk", "clerk123").andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("不是系统管理员，限制访问！"));
        login("admin", "wrong").andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("密码错误！"));
        login("nobody", "admin123").andExpect(jsonPath("$.msg").value("密码错误！"));
    }

    @Test
    public void userWithSystemAdministratorRoleLogsIn() throws Exception {
        // Creating a user with role-admin and then logging in as that user shows that login
        // accepts by role, not by the login name admin.
        mvc.perform(post("/user/insertPfUser").session(adminSession())
                .param("userName", "王五").param("loginName", "wangwu").param("loginPassword", "ww123").param("roleIds", "role-admin"))
                .andExpect(jsonPath("$.code").value(0));
        login("wangwu", "ww123").andExpect(jsonPath("$.code").value(0));
    }

    @Test
    public void pagesNeedLoginAndLogoutEndsSession() throws Exception {
        // Without a session, the page guard answers with an absolute URL on MockMvc's default
        // host, while logout below expects a relative one.
        mvc.perform(get("/index")).andExpect(redirectedUrl("http://localhost/loginView"));
        mvc.perform(get("/loginView")).andExpect(view().name("login"));
        MockHttpSession session = adminSession();
        mvc.perform(get("/logout").session(session)).andExpect(redirectedUrl("/loginView"));
        // Logout must invalidate the session itself, not just redirect.
        assertEquals(true, session.isInvalid());
    }

    @Test
    public void changePasswordChecksOldPassword() throws Exception {
        MockHttpSession session = adminSession();
        mvc.perform(get("/toUpdatePwdForm").session(session)).andExpect(view().name("updatePwdForm"));
        // Only the message is checked here; the last step asserts the stored value.
        mvc.perform(post("/updatePassword").session(session).param("oldPwd", "bad").param("newPwd", "x"))
                .andExpect(jsonPath("$.msg").value("旧密码错误！"));
        mvc.perform(post("/updatePassword").session(session).param("oldPwd", "admin123").param("newPwd", "admin456"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value(0));
        // The form sends the new password in plain text, and the stored value must be its MD5, the
        // same value the login form sends.
        assertEquals(Md5Util.Build("admin456"), pfUserMapper.getPfUserById("0").getLoginPassword());
    }

    @Test
    public void postWithoutThePagesTokenIsRefused() throws Exception {
        MockHttpSession session = adminSession();
        // The cookie still carries page-token but the header is emptied, so the two no longer
        // match; the request must get 403 and the stored hash must stay the seeded one.
        mvc.perform(post("/updatePassword").session(session).header("X-XSRF-TOKEN", "").param("oldPwd", "admin123").param("newPwd", "admin456"))
                .andExpect(status().isForbidden());
        assertEquals(Md5Util.Build("admin123"), pfUserMapper.getPfUserById("0").getLoginPassword());
    }

    @Test
    public void secondPasswordChangeInTheSameSessionChecksTheNewPassword() throws Exception {
        MockHttpSession session = adminSession();
        mvc.perform(post("/updatePassword").session(session).param("oldPwd", "admin123").param("newPwd", "admin456"))
                .andExpect(jsonPath("$.code").value(0));
        // The old admin123 is refused after the first change, so the old-password check uses the
        // updated value, not one held from login.
        mvc.perform(post("/updatePassword").session(session).param("oldPwd", "admin123").param("newPwd", "admin789"))
                .andExpect(jsonPath("$.msg").value("旧密码错误！"));
        mvc.perform(post("/updatePassword").session(session).param("oldPwd", "admin456").param("newPwd", "admin789"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(Md5Util.Build("admin789"), pfUserMapper.getPfUserById("0").getLoginPassword());
    }
}
