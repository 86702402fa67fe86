package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtUser;

import org.hamcrest.Matchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * P7: message write-off and consistency, through the platform's routes on the seeded per-city tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class WriteOffTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @After
    public void signOut() {
        SecurityContextHolder.clearContext();
    }

    private void signIn() {
        XtUser xtUser = new XtUser();
        xtUser.setUserName("省级管理员");
        UserAuthDTO user = new UserAuthDTO();
        user.setXtUser(xtUser);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, null));
    }

    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    @Test
    public void unreportedMessagesOfACountyComeFromItsCityTable() throws Exception {
        mvc.perform(get("/xzbw/cxwsbbw").param("yjxzq", "320102").param("currRegion", "320102"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[*].BWID", Matchers.containsInAnyOrder("BW1001", "BW1003")))
                .andExpect(jsonPath("$.rows[0].QHMC").value("玄武区"));
        mvc.perform(get("/xzbw/cxsbbw").param("yjxzq", "320104").param("currRegion", "320104"))
                .andExpect(jsonPath("$.rows[*].BWID", Matchers.containsInAnyOrder("BW1002", "BW0902")));
    }

    @Test
    public void perCityListsTakeOnlyWordCharactersAsTableSuffix() throws Exception {
        mvc.perform(get("/api/v1/JgWxzqsxx/getWxzqsxx").param("area", "320100"))
                .andExpect(jsonPath("$.rows[*].ID", Matchers.hasItem("QS1002")));
        // a suffix with other characters falls back to region.qhdm (320000)
        mvc.perform(get("/api/v1/JgWxzqsxx/getWxzqsxx").param("area", "320100 UNION").param("xzqdm", "320205"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].ID").value("QS0002"));
        mvc.perform(get("/api/v1/JgWxzztbyzxx/getWxzztbyzxx").param("qslx", "2"))
                .andExpect(jsonPath("$.rows[0].ID").value("ZT0002"));
        mvc.perform(get("/api/v1/JgDfqsxx/getJgDfqsxx").param("area", "3200;00"))
                .andExpect(jsonPath("$.records").value(2));
        mvc.perform(get("/api/v1/qlbdqsXx/getQlbdXx").param("qxdm", "320205"))
                .andExpect(jsonPath("$.rows[*].ID", Matchers.containsInAnyOrder("QS0002", "DF0002", "ZT0002")));
    }

    @Test
    public void writeOffStatisticsCountEachCityAndItsCounties() throws Exception {
        mvc.perform(get("/api/v1/bwxztj/getBwxzTjTableData").param("kssj", "2026-01-01").param("jssj", "2026-12-31"))
                .andExpect(jsonPath("$[?(@.qhmc == '南京市')].xxzsl").value(Matchers.contains(5)))
                .andExpect(jsonPath("$[?(@.qhmc == '南京市')].yxzzb").value(Matchers.contains("40.00%")))
                .andExpect(jsonPath("$[?(@.qhmc == '南京市')].children[*].qhmc", Matchers.hasItem("玄武区")));
        mvc.perform(get("/api/v1/bwxztj/exportBwxzTjTableData"))
                .andExpect(header().string("Content-Disposition", Matchers.containsString(".xlsx")));
    }

    @Test
    public void messageWriteOffMovesTheRowToTheWrittenOffTable() throws Exception {
        mvc.perform(post("/api/v1/sjyzx/bwxz").contentType(MediaType.APPLICATION_JSON)
                .content("{\"bwid\":\"BBXZBW1002\",\"ywh\":\"YWH1002\",\"qhdm\":\"320104\"}"))
                .andExpect(jsonPath("$.code").value("0000"));
        assertEquals(0, count("SELECT COUNT(1) FROM JG_WXZBWXX_320100 WHERE ID = 'W1002'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZBWXX_320100 WHERE ID = 'W1002' AND XZY = '2'"));
        mvc.perform(post("/api/v1/sjyzx/qkbwxz").contentType(MediaType.APPLICATION_JSON)
                .content("{\"lx\":\"2\",\"lxh\":\"苏(2026)南京市不动产证明第0001302号\",\"bm\":\"JG_WXZZTBYZ_320100\"}"))
                .andExpect(jsonPath("$.code").value("0000"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZZTBYZ_320100 WHERE ID = 'ZT1002'"));
        // a table name with other characters is refused
        mvc.perform(post("/api/v1/sjyzx/qkbwxz").contentType(MediaType.APPLICATION_JSON)
                .content("{\"lx\":\"1\",\"lxh\":\"x\",\"bm\":\"JG_WXZQS_320100 T\"}"))
                .andExpect(jsonPath("$.code").value("0002"));
    }

    @Test
    public void consistencyResultsAreListedCheckedAndWrittenOff() throws Exception {
        mvc.perform(get("/api/v1/jgSjYzx/queryYzxBdxx").param("state", "2"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].ID").value("B0001"));
        mvc.perform(get("/api/v1/jgSjYzx/queryYzxBdMx").param("byzsjid", "B0001"))
                .andExpect(jsonPath("$.records").value(2));
        mvc.perform(get("/api/v1/jgSjYzx/queryYzxBdxx").param("state", "5"))
                .andExpect(jsonPath("$.rows[?(@.ID == 'Q0001')].XZID").value(Matchers.contains("X0001")));
        signIn();
        mvc.perform(post("/api/v1/jgSjYzx/check").param("id", "Q0002").param("shqk", "2").param("shjg", "1").param("shyj", "ok"))
                .andExpect(jsonPath("$.code").value("success"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZ_SJQSSJ WHERE ID = 'Q0002' AND SHR = '省级管理员'"));
        mvc.perform(post("/api/v1/jgSjYzx/checkBbd").param("id", "X0002").param("shjg", "1"))
                .andExpect(jsonPath("$.code").value("success"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_QXXZXX WHERE ID = 'X0002' AND ZBDZT = '0' AND SHZT = '1'"));
        mvc.perform(post("/api/v1/yzxxz/byzxz").contentType(MediaType.APPLICATION_JSON).content("{\"id\":\"B0002\"}"))
                .andExpect(status().isOk());
        assertEquals(0, count("SELECT COUNT(1) FROM JG_BYZSJ WHERE ID = 'B0002'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZ_BYZSJ WHERE ID = 'B0002'"));
    }

    @Test
    public void reportedWriteOffIsRefusedTwiceAndWhenNothingMatches() throws Exception {
        String body = "{\"data\":\"[{\\\"qxdm\\\":\\\"320102\\\",\\\"ywh\\\":\\\"YWH1101\\\",\\\"bdcdyh\\\":\\\"320102001001GB00011F00010001\\\","
                + "\\\"bdcqzh\\\":\\\"苏(2026)南京市不动产权第0001101号\\\",\\\"bdlx\\\":\\\"1\\\",\\\"sjsm\\\":\\\"补录\\\",\\\"zbdzt\\\":\\\"1\\\"}]\"}";
        mvc.perform(post("/api/v1/consistency/report-write-off").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value("0000"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_QXXZXX_LS WHERE ID = 'X0001' AND SHLX = '2'"));
        for (int i = 0; i < 50 && count("SELECT COUNT(1) FROM JG_YXZ_SJQSSJ WHERE ID = 'Q0001'") == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, count("SELECT COUNT(1) FROM JG_SJQSSJ WHERE ID = 'Q0001'"));
        mvc.perform(post("/api/v1/consistency/report-write-off").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value("1002"));
        mvc.perform(post("/api/v1/consistency/report-write-off").contentType(MediaType.APPLICATION_JSON)
                .content(body.replace("\\\"zbdzt\\\":\\\"1\\\"", "\\\"zbdzt\\\":\\\"2\\\"")))
                .andExpect(jsonPath("$.code").value("1004"));
    }
}
