package cn.syvatec.realestate;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.syvatec.realestate.util.Md5Util;

import javax.servlet.http.Cookie;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.setup.DefaultMockMvcBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * The console's own context on the seeded H2 database; each test runs in a transaction that is rolled back.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public abstract class ConsoleTestSupport {

    @Autowired
    private DefaultMockMvcBuilder mockMvcBuilder;

    protected MockMvc mvc;

    /** Every request carries the XSRF-TOKEN cookie and its value in the X-XSRF-TOKEN header, as the pages send them. */
    @Before
    public void buildMvc() {
        mvc = mockMvcBuilder.defaultRequest(get("/").cookie(new Cookie("XSRF-TOKEN", "page-token")).header("X-XSRF-TOKEN", "page-token")).build();
    }

    /** Posts the login form as the login page does: the password goes out as its MD5. */
    protected ResultActions login(String uname, String password) throws Exception {
        return mvc.perform(post("/login").param("uname", uname).param("passwd", Md5Util.Build(password)));
    }

    protected MockHttpSession adminSession() throws Exception {
        return (MockHttpSession) login("admin", "admin123").andExpect(jsonPath("$.code").value(0))
                .andReturn().getRequest().getSession();
    }
}
