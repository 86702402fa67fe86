/*
 * Runs the console with password.encode.type YUNNAN on its own H2 database, so the password check
 * on login, the hash stored for new users and the password change all go through an HTTP encoding
 * service on this machine. The server starts once for the class on a free port, and its URL is put
 * in a system property before the test context is built. The property and the server are removed
 * after the class.
 */
package cn.syvatec.realestate;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.syvatec.stubs.yunnan.PasswordEncodeServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.TestPropertySource;

/**
 * password.encode.type=YUNNAN: passwords are encoded by the outside service (here its stand-in on this machine).
 */
@TestPropertySource(properties = {"password.encode.type=YUNNAN", "spring.datasource.url=jdbc:h2:mem:yunnan;MODE=Oracle;DB_CLOSE_DELAY=-1"})
public class YunnanPasswordTest extends ConsoleTestSupport {

    // Static because the BeforeClass and AfterClass methods that start and stop it are static.
    private static HttpServer encoder;

    @BeforeClass
    public static void startEncoder() throws Exception {
        // Port 0 lets the server take a free port; the URL is built from the port it actually
        // bound.
        encoder = PasswordEncodeServer.start(0);
        System.setProperty("password.encode.yunnan.url", "http://127.0.0.1:" + encoder.getAddress().getPort() + PasswordEncodeServer.PATH);
    }

    @AfterClass
    public static void stopEncoder() {
        System.clearProperty("password.encode.yunnan.url");
        encoder.stop(0);
    }

    @Test
    public void loginAndNewUsersUseTheEncodingService() throws Exception {
        // The seeded admin's stored value does not match the service's encoding and must be
        // refused, while ynadmin with the same password is accepted.
        login("admin", "admin123").andExpect(jsonPath("$.msg").value("密码错误！"));
        MockHttpSession session = (MockHttpSession) login("ynadmin", "admin123").andExpect(jsonPath("$.code").value(0))
                .andReturn().getRequest().getSession();
        mvc.perform(post("/user/insertPfUser").session(session).param("userName", "王五").param("loginName", "wangwu")
                .param("loginPassword", "ww123").param("roleIds", "role-admin"))
                .andExpect(jsonPath("$.code").value(0));
        // A user created under this encoding logs in with its password and is refused with one
        // character changed.
        login("wangwu", "ww123").andExpect(jsonPath("$.code").value(0));
        login("wangwu", "ww124").andExpect(jsonPath("$.msg").value("密码错误！"));
    }

    @Test
    public void changePasswordUsesTheEncodingService() throws Exception {
        MockHttpSession session = (MockHttpSession) login("ynadmin", "admin123").andExpect(jsonPath("$.code").value(0))
                .andReturn().getRequest().getSession();
        mvc.perform(post("/updatePassword").session(session).param("oldPwd", "admin123").param("newPwd", "admin456"))
                .andExpect(jsonPath("$.code").value(0));
        login("ynadmin", "admin456").andExpect(jsonPath("$.code").value(0));
    }
}
