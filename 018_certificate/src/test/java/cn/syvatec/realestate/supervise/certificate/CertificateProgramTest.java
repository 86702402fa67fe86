/*
 * Drives the whole certificate program through MockMvc and checks the pages, JSON, files and table
 * rows that each request leaves behind. Each test starts a small local HTTP server that plays the
 * sign-on portal and publishes its address in the portal.url system property. Requests carry a
 * platform_token cookie that this server accepts. Some tests also place a user in the Spring
 * Security context before requesting pages. @After clears that context, the property and the
 * server, so nothing carries over into the next test.
 */
package cn.syvatec.realestate.supervise.certificate;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.util.StreamUtils;

/**
 * The certificate supervision program on H2 with its seed data (stages, roles, staff, departments, a vendor);
 * each test gets a fresh database.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:certificate-${random.uuid};MODE=Oracle;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
@DirtiesContext(classMode = DirtiesContext.ClassMode.AFTER_EACH_TEST_METHOD)
public class CertificateProgramTest {

    /**
     * The random UUID in the database URL, together with DirtiesContext after each method, means
     * every test builds a new context on a database name that no other test uses.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Used to read tables directly, to check what a request stored or to change seed rows.
     */
    @Autowired
    private JdbcTemplate jdbc;

    private HttpServer portal;

    /**
     * The portal at portal.url: it knows each staff member by a token of the login name and "-token" (as stubs/sso-portal
     * knows nanjing-token and admin-token).
     */
    @Before
    public void startPortal() throws Exception {
        // Port 0 lets the OS pick a free port; the real port is read back when portal.url is
        // built.
        portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        portal.createContext("/portal/validUser", exchange -> {
            String body = URLDecoder.decode(StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8), "UTF-8");
            // Takes everything after "token=" in the decoded form body; for example,
            // token=nanjing-token gives nanjing-token.
            String token = body.substring(body.indexOf("token=") + 6);
            // A token ending in -token yields {"username": <the part before -token>}; any other
            // token yields an empty body.
            byte[] user = (token.endsWith("-token") ? "{\"username\":\"" + token.substring(0, token.length() - 6) + "\"}" : "")
                    .getBytes(StandardCharsets.UTF_8);
            // For HttpServer, -1 means no body at all, while 0 would announce a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(200, user.length == 0 ? -1 : user.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(user);
            }
        });
        portal.start();
        System.setProperty("portal.url", "http://127.0.0.1:" + portal.getAddress().getPort() + "/portal");
    }

    @After
    public void signOut() {
        // Without this, a user placed here by signIn would stay on this thread into the next test.
        SecurityContextHolder.clearContext();
        System.clearProperty("portal.url");
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        portal.stop(0);
    }

    /** The cookie of the portal session (platform.cookiename) of the staff member with this login name. */
    private static Cookie session(String dlm) {
        // The value is exactly what the server from startPortal turns back into the login name.
        return new Cookie("platform_token", dlm + "-token");
    }

    private static void signIn(String username) {
        // Puts this login into the Spring Security context as the principal. The two-argument
        // token is created unauthenticated and has no authorities.
        UserAuthDTO user = new UserAuthDTO();
        user.setUsername(username);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, null));
    }

    private String openProject(String dlm) throws Exception {
        // Fails the calling test unless the open succeeds. The data field carries the new
        // project's proid.
        String body = mvc.perform(get("/xmlb/openXm").param("dlm", dlm).cookie(session(dlm)))
                .andExpect(jsonPath("$.result").value("success"))
                .andReturn().getResponse().getContentAsString();
        return JSON.parseObject(body).getString("data");
    }

    /**
     * One project makes a full round trip. It opens at stage 申请 with an application number ending
     * 001, the first serial in a fresh database. Passed on, it leaves the creator's to-do list and
     * appears for stsh at 初审. After being sent back, the process history lists two steps, with
     * HDZT 0 and then 1.
     */
    @Test
    public void projectGoesForwardToTheReviewerAndBack() throws Exception {
        String proid = openProject("nanjing");
        mvc.perform(get("/xmlb/getDbrwPageJson").param("dlm", "nanjing").cookie(session("nanjing")).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].proid").value(proid))
                .andExpect(jsonPath("$.rows[0].jdmc").value("申请"))
                .andExpect(jsonPath("$.rows[0].sqbh").value(org.hamcrest.Matchers.endsWith("001")));
        mvc.perform(get("/zsjgtb/turnNextTask").param("proid", proid).param("handleUser", "nanjing").cookie(session("nanjing")))
                .andExpect(content().string(org.hamcrest.Matchers.containsString("success")));
        mvc.perform(get("/xmlb/getDbrwPageJson").param("dlm", "nanjing").cookie(session("nanjing")).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows", hasSize(0)));
        mvc.perform(get("/xmlb/getDbrwPageJson").param("dlm", "stsh").cookie(session("stsh")).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows[0].jdmc").value("初审"));
        // The reply is not checked here; the effect is checked through getProcessInfo below.
        mvc.perform(post("/zsjgtb/backToUpTask").param("proid", proid).param("handleUser", "stsh").cookie(session("stsh")));
        mvc.perform(get("/xmlb/getProcessInfo").param("proid", proid))
                .andExpect(jsonPath("$[0].HDZT").value("0"))
                .andExpect(jsonPath("$[1].HDZT").value("1"));
    }

    /**
     * While the first application is still open, a second openXm by the same login is refused with
     * the message below.
     */
    @Test
    public void aStaffMemberWithAnOpenApplicationCannotOpenAnother() throws Exception {
        openProject("nanjing");
        mvc.perform(get("/xmlb/openXm").param("dlm", "nanjing").cookie(session("nanjing")))
                .andExpect(jsonPath("$.result").value("有未配号的申请任务，请处理后再发起新的申请！"));
    }

    /**
     * The dlm and handleUser parameters name stsh, but the cookie belongs to nanjing. Both the
     * project's creator and the handler of the HDZT '1' step come out as nanjing, so identity
     * follows the session, not the parameter.
     */
    @Test
    public void aCallNamingAnotherStaffMemberActsAsTheSignedInOne() throws Exception {
        String body = mvc.perform(get("/xmlb/openXm").param("dlm", "stsh").cookie(session("nanjing")))
                .andReturn().getResponse().getContentAsString();
        String proid = JSON.parseObject(body).getString("data");
        assertEquals("nanjing", jdbc.queryForObject("SELECT CJR FROM ZS_XM WHERE PROID = ?", String.class, proid));
        mvc.perform(get("/zsjgtb/turnNextTask").param("proid", proid).param("handleUser", "stsh").cookie(session("nanjing")));
        assertEquals("nanjing", jdbc.queryForObject("SELECT HDRY FROM ZS_LS WHERE PROID = ? AND HDZT = '1'", String.class, proid));
    }

    /**
     * The frame page is requested with a security-context user. For a just-opened project it
     * renders /yw/zsjgtbn with dqjd 1 and showDel yes.
     */
    @Test
    public void workflowFramePageShowsTheCurrentStage() throws Exception {
        String proid = openProject("nanjing");
        signIn("nanjing");
        mvc.perform(get("/zsjgtb").param("proid", proid).param("isEdit", "true"))
                .andExpect(status().isOk())
                .andExpect(view().name("/yw/zsjgtbn"))
                .andExpect(model().attribute("dqjd", "1"))
                .andExpect(model().attribute("showDel", "yes"));
    }

    /**
     * Only the %PDF magic number is checked. ISO-8859-1 maps each byte to one char, so the four
     * bytes compare directly.
     */
    @Test
    public void applicationFormAsPdf() throws Exception {
        byte[] pdf = mvc.perform(post("/sqb/pdfExport").param("sqbh", "202401001").param("sqdw", "南京市不动产登记中心")
                .param("lxr", "钱二").param("sqdwyj", "同意"))
                .andExpect(status().isOk())
                .andExpect(content().contentType("application/pdf"))
                .andReturn().getResponse().getContentAsByteArray();
        assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
    }

    /**
     * One vendor is added for region 320200 with a period covering a whole year. A counting window
     * inside that period gives 1, and a window in the following year gives 0. The add reply is a
     * JSON string, hence the quoted "success".
     */
    @Test
    public void vendorsAreCountedByRegionYearAndPeriod() throws Exception {
        mvc.perform(post("/cydwpz/add").param("cydwmc", "无锡印务").param("fzqy", "320200").param("lxr", "李四")
                .param("lxfs", "1").param("zmzbj", "1").param("zszbj", "2").param("cykssj", "20240101").param("cyjssj", "20241231"))
                .andExpect(content().string("\"success\""));
        mvc.perform(get("/cydwpz/queryCydwByFzqyCynf").param("fzqy", "320200").param("cynf", "2024")
                .param("cykssj", "20240601").param("cyjssj", "20240701")).andExpect(content().string("1"));
        mvc.perform(get("/cydwpz/queryCydwByFzqyCynf").param("fzqy", "320200").param("cynf", "2024")
                .param("cykssj", "20250101").param("cyjssj", "20250201")).andExpect(content().string("0"));
    }

    /**
     * Switching left for the same staff member changes the list: false returns the single role
     * sqr, and true returns two rows.
     */
    @Test
    public void rolesAStaffMemberHasOrLacks() throws Exception {
        mvc.perform(get("/rypz/getRolesPagesJson").param("dlm", "nanjing").param("left", "false").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].JSID").value("sqr"));
        mvc.perform(get("/rypz/getRolesPagesJson").param("dlm", "nanjing").param("left", "true").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows", hasSize(2)));
    }

    /**
     * Opening a project first makes sure the range list has a row. 'PK' are the first bytes of the
     * zip container that every xlsx file is.
     */
    @Test
    public void numberRangesExportAsExcel() throws Exception {
        openProject("nanjing");
        byte[] xlsx = mvc.perform(get("/hdgl/export"))
                .andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        assertTrue(xlsx.length > 0 && xlsx[0] == 'P' && xlsx[1] == 'K');
    }

    /**
     * Issuing ten certificates and five proofs to department NJ records one issue. It covers
     * certificates 1001 to 1010 (ten numbers), proofs starting at 501, and an issue number ending
     * -001. It also writes one log row named 证书领取, the name of LogTypeEnum.ZSLQ.
     */
    @Test
    public void issuingCertificatesTakesThemFromTheVendorsRangesAndIsLogged() throws Exception {
        mvc.perform(post("/zslq/save").param("bmid", "NJ").param("zssl", "10").param("zmsl", "5"))
                .andExpect(jsonPath("$.status").value(true));
        mvc.perform(get("/zslq/getZsLqJlList").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].ZSQSBH").value("1001"))
                .andExpect(jsonPath("$.rows[0].ZSJSBH").value("1010"))
                .andExpect(jsonPath("$.rows[0].ZMQSBH").value("501"))
                .andExpect(jsonPath("$.rows[0].XFBH").value(org.hamcrest.Matchers.endsWith("-001")));
        mvc.perform(get("/rzgl/getZsjgLogPageJson").param("logHandle", "1").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].CZLXMC").value("证书领取"));
    }

    /**
     * The first numbering of an application gives two records, one for each requested kind, and
     * numbering the same application again fails. A second application for three certificates then
     * gets 1011 to 1013, continuing right after the previous largest number, 1010.
     */
    @Test
    public void numberingGivesTheNumbersAfterTheLargestOneOnlyOnce() throws Exception {
        mvc.perform(get("/sqb/ph").param("sqbh", "202401001").param("zssqsldy", "10").param("zmsqsl", "5"))
                .andExpect(jsonPath("$.msg").value("success"));
        mvc.perform(get("/phjl/queryPhjl").param("sqbh", "202401001").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows", hasSize(2)));
        mvc.perform(get("/sqb/ph").param("sqbh", "202401001").param("zssqsldy", "10").param("zmsqsl", "5"))
                .andExpect(jsonPath("$.msg").value("fail"));
        // This reply is not checked; the assertion is on the range stored for it below.
        mvc.perform(get("/sqb/ph").param("sqbh", "202401002").param("zssqsldy", "3"));
        mvc.perform(get("/hdgl/asyncGetZsPhjl").param("sqbh", "202401002").param("phlx", "ZS"))
                .andExpect(jsonPath("$.qshd").value("1011"))
                .andExpect(jsonPath("$.jshd").value("1013"));
    }

    /**
     * At dqjd 9 the launcher markup names template lqpz2.fr3 and a data address for
     * /lqpz/getLqpzData carrying proid P1, and it sets hiddeMode=false.
     */
    @Test
    public void printLauncherNamesTemplateDataAndHiddenMode() throws Exception {
        mvc.perform(get("/lqpz/printLqpz").param("proid", "P1").param("dqjd", "9"))
                .andExpect(content().string(org.hamcrest.Matchers.containsString(
                        "frURL=http://127.0.0.1:8018/static/print/lqpz2.fr3|dataURL=http://127.0.0.1:8018/lqpz/getLqpzData?proid=P1")))
                .andExpect(content().string(org.hamcrest.Matchers.containsString("|hiddeMode=false\"/>")));
    }

    /**
     * A sheet with a header and one data row yields exactly one issue record, so the header is not
     * read as data. The department name and the first certificate number come from the data row.
     */
    @Test
    public void issueRecordsImportFromASheetUnderItsHeader() throws Exception {
        importIssueRecords(new String[][]{{"订购日期", "证书数量", "起始号", "结束号", "证明数量", "起始号", "结束号", "承印单位", "订购单位", "联系人", "电话"},
                {"2024.03.01", "20", "3001", "3020", "0", "", "", "江苏印务有限公司", "南京市不动产登记中心", "钱二", "025-2"}});
        mvc.perform(get("/zslq/getZsLqJlList").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].BMMC").value("南京市不动产登记中心"))
                .andExpect(jsonPath("$.rows[0].ZSQSBH").value("3001"));
    }

    /**
     * A twelfth column carries the remark. Both the remark and the order date, written with dots
     * in the sheet, reach ZS_LQJL, and the date reads back in year-month-day form.
     */
    @Test
    public void anImportedIssueRecordKeepsItsDateAndRemark() throws Exception {
        importIssueRecords(new String[][]{{"订购日期", "证书数量", "起始号", "结束号", "证明数量", "起始号", "结束号", "承印单位", "订购单位", "联系人", "电话", "备注"},
                {"2024.03.01", "3", "3001", "3003", "0", "", "", "江苏印务有限公司", "南京市不动产登记中心", "钱二", "025-2", "补发"}});
        Map<String, Object> lqjl = jdbc.queryForMap("SELECT BZ, TO_CHAR(DGRQ, 'YYYY-MM-DD') AS DGRQ FROM ZS_LQJL");
        assertEquals("补发", lqjl.get("BZ"));
        assertEquals("2024-03-01", lqjl.get("DGRQ"));
    }

    /** Imports an issue-record sheet (/zslq/importExcel) with the given rows, the first being the header. */
    private void importIssueRecords(String[][] rows) throws Exception {
        // Every cell is written as text, so numbers reach the importer as strings exactly as
        // given.
        ByteArrayOutputStream sheet = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            XSSFSheet lq = workbook.createSheet("lq");
            for (int r = 0; r < rows.length; r++) {
                XSSFRow row = lq.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(sheet);
        }
        // Sent as part multipartFile with no content type. The check passes only if the first file
        // reports 导入成功.
        mvc.perform(fileUpload("/zslq/importExcel").file(new MockMultipartFile("multipartFile", "lq.xlsx", null, sheet.toByteArray())))
                .andExpect(jsonPath("$.files[0].result").value("导入成功"));
    }

    /**
     * No signature file part is sent, yet the update succeeds and RYZT becomes 1.
     */
    @Test
    public void aStaffMembersStatusChangesWithoutANewSignatureFile() throws Exception {
        mvc.perform(post("/rypz/updZsry").param("dlm", "nanjing").param("ssbm", "NJ").param("ryzt", "1"))
                .andExpect(jsonPath("$.result").value("success"));
        assertEquals("1", jdbc.queryForObject("SELECT RYZT FROM ZS_RY WHERE DLM = 'nanjing'", String.class));
    }

    @Test
    public void receiptAsPdfWithAFeedbackOfTwoLinesAndABit() throws Exception {
        // new char[66] holds 66 NUL characters, and replace turns each one into the same CJK
        // character, giving the 66-character opinion.
        String feedback = new String(new char[66]).replace('\0', '好');
        byte[] pdf = mvc.perform(post("/lqhz/pdfExport").param("lqhzbh", "202401001").param("lqdwyj", feedback))
                .andExpect(status().isOk())
                .andExpect(content().contentType("application/pdf"))
                .andReturn().getResponse().getContentAsByteArray();
        assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
    }

    /**
     * Before any opinion exists, /check reports flag false. After stsh commits 同意 at jdid 2, the
     * flag field is gone, and the review page shows that opinion as csspyj to stsh once signed in.
     */
    @Test
    public void firstReviewMayGoForwardOnlyWithItsOpinion() throws Exception {
        String proid = openProject("nanjing");
        mvc.perform(get("/zsjgtb/turnNextTask").param("proid", proid).param("handleUser", "nanjing").cookie(session("nanjing")));
        mvc.perform(get("/check").param("proid", proid))
                .andExpect(jsonPath("$.flag").value("false"));
        mvc.perform(post("/shb/commit").param("proid", proid).param("jdid", "2").param("yjnr", "同意").param("spr", "stsh"))
                .andExpect(content().string(org.hamcrest.Matchers.containsString("success")));
        mvc.perform(get("/check").param("proid", proid))
                .andExpect(jsonPath("$.flag").doesNotExist());
        signIn("stsh");
        mvc.perform(get("/shb").param("proid", proid))
                .andExpect(model().attribute("csspyj", "同意"));
    }

    /**
     * Opening an application gives the task sheet, voucher and receipt the application's own
     * number. Committing each document by that number stamps its time and stores the receiver LQR.
     * The voucher data then contains the number.
     */
    @Test
    public void theTaskSheetVoucherAndReceiptOfAnOrderAreSavedUnderItsNumbers() throws Exception {
        String proid = openProject("nanjing");
        Map<String, Object> sqxx = jdbc.queryForMap("SELECT * FROM ZS_SQXX WHERE PROID = ?", proid);
        String sqbh = (String) sqxx.get("SQBH");
        assertEquals(sqbh, sqxx.get("YZRWBH"));
        assertEquals(sqbh, sqxx.get("LZBH"));
        assertEquals(sqbh, sqxx.get("LQHZBH"));
        mvc.perform(post("/rws/commit").param("yzrwbh", sqbh)).andExpect(status().isOk());
        mvc.perform(post("/lqpz/updateInfo").param("lzbh", sqbh));
        mvc.perform(post("/lqhz/updateInfo").param("lqhzbh", sqbh).param("lqsj", "2024-03-01").param("lqr", "王五")
                .param("lqfs", "自取").param("cydwpj", "好").param("lqdwyj", "无").param("proid", proid));
        sqxx = jdbc.queryForMap("SELECT * FROM ZS_SQXX WHERE PROID = ?", proid);
        assertTrue(sqxx.get("YZRWSJ") != null && sqxx.get("LQPZSJ") != null && sqxx.get("LQHZSJ") != null);
        assertEquals("王五", sqxx.get("LQR"));
        mvc.perform(get("/lqpz/getLqpzData").param("proid", proid))
                .andExpect(content().string(org.hamcrest.Matchers.containsString(sqbh)));
    }

    /**
     * Opening a task works while the staff member's department exists. Once SSBM points at a code
     * with no department row, openYxm returns the refusal message.
     */
    @Test
    public void aTaskOpensOnlyWhileTheStaffMembersDepartmentExists() throws Exception {
        mvc.perform(get("/xmlb/openYxm").param("dlm", "nanjing").param("jdmc", "申请"))
                .andExpect(jsonPath("$.result").value("success"));
        jdbc.update("UPDATE ZS_RY SET SSBM = 'XX' WHERE DLM = 'nanjing'");
        mvc.perform(get("/xmlb/openYxm").param("dlm", "nanjing").param("jdmc", "申请"))
                .andExpect(jsonPath("$.result").value("该部门已不存在，无法查看任务信息"));
    }

    /**
     * After certificates 1001 to 1010 are numbered, the certificate range D1005 to D1020 overlaps
     * them and is refused, letter prefix and all. Certificates 1011 to 1020 together with proofs
     * 1001 to 1010 pass.
     */
    @Test
    public void aRangeOverlappingAnOrderedOneOfTheSameKindIsRefused() throws Exception {
        mvc.perform(get("/sqb/ph").param("sqbh", "202401001").param("zssqsldy", "10").param("zmsqsl", "5"));
        mvc.perform(get("/hdgl/checkSqxxHd").param("zsqshd", "D1005").param("zsjshd", "D1020"))
                .andExpect(jsonPath("$.result").value("证书号段为D1005至D1020已存在被申请号段！请检查..."));
        mvc.perform(get("/hdgl/checkSqxxHd").param("zsqshd", "1011").param("zsjshd", "1020").param("zmqshd", "1001").param("zmjshd", "1010"))
                .andExpect(jsonPath("$.result").value("success"));
    }

    @Test
    public void newStaffAreStoredWithTheirNameFromThePortal() throws Exception {
        HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        portal.createContext("/portal/getAllXtUser", exchange -> {
            byte[] users = "[{\"USERID\":\"u3\",\"LOGINNAME\":\"xuanwu\",\"USERNAME\":\"玄武区登记员\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, users.length);
            exchange.getResponseBody().write(users);
            exchange.close();
        });
        portal.start();
        System.setProperty("portal.url", "http://127.0.0.1:" + portal.getAddress().getPort() + "/portal");
        try {
            mvc.perform(fileUpload("/rypz/addZsry").file(new MockMultipartFile("theFile", new byte[0]))
                    .param("dlm", "xuanwu").param("ssbm", "NJ").param("ryzt", "0"))
                    .andExpect(jsonPath("$.result").value("success"));
        } finally {
            System.clearProperty("portal.url");
            portal.stop(0);
        }
        assertEquals("玄武区登记员", jdbc.queryForObject("SELECT RYMC FROM ZS_RY WHERE DLM = 'xuanwu'", String.class));
    }

    /**
     * certificate.file.path points into a temp folder, and the upload lands at
     * <path>/<sqbh>/hz.pdf. delwj with that file name removes it. The property is cleared in
     * finally so that later tests do not write under this folder.
     */
    @Test
    public void aReceiptFileIsDeletedWhereItWasStored() throws Exception {
        String proid = openProject("nanjing");
        String sqbh = jdbc.queryForObject("SELECT SQBH FROM ZS_SQXX WHERE PROID = ?", String.class, proid);
        File root = Files.createTempDirectory("certificate").toFile();
        System.setProperty("certificate.file.path", root.getPath() + File.separator + "certificate");
        try {
            mvc.perform(fileUpload("/xmlb/uploadHzwj").file(new MockMultipartFile("theFile", "hz.pdf", null, new byte[]{1}))
                    .param("proid", proid)).andExpect(jsonPath("$.result").value("success"));
            File stored = new File(root, "certificate/" + sqbh + "/hz.pdf");
            assertTrue(stored.isFile());
            mvc.perform(post("/xmlb/delwj").param("proid", proid).param("wjmlxStr", "hz.pdf"))
                    .andExpect(content().string("\"success\""));
            assertTrue(!stored.exists());
        } finally {
            System.clearProperty("certificate.file.path");
        }
    }

    /**
     * The print page shows ZSQSBH=1001 from the issue just saved. The voucher page for a new
     * project shows bmmc=省厅 and contains no @ character anywhere.
     */
    @Test
    public void pagesShowTheFieldsOfTheirData() throws Exception {
        mvc.perform(post("/zslq/save").param("bmid", "NJ").param("zssl", "10").param("zmsl", "5"));
        String id = jdbc.queryForObject("SELECT ID FROM ZS_LQJL", String.class);
        mvc.perform(get("/zslq/print").param("id", id))
                .andExpect(content().string(org.hamcrest.Matchers.containsString("ZSQSBH=1001")));
        String proid = openProject("nanjing");
        signIn("nanjing");
        mvc.perform(get("/lqpz").param("proid", proid))
                .andExpect(content().string(org.hamcrest.Matchers.containsString("bmmc=省厅")))
                .andExpect(content().string(org.hamcrest.Matchers.not(org.hamcrest.Matchers.containsString("@"))));
    }

    /**
     * Importing the template with one order from a known vendor adds one range row, whose
     * certificate range starts at 4001 and whose proof range ends at 4005.
     */
    @Test
    public void numberRangesImportFromTheTemplate() throws Exception {
        importOrderFrom("江苏印务有限公司").andExpect(jsonPath("$.result").value("success"));
        mvc.perform(get("/hdgl/getHdglPageJson").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].ZSQSHD").value("4001"))
                .andExpect(jsonPath("$.rows[0].ZMJSHD").value("4005"));
    }

    /**
     * With an unknown vendor the import reports something other than success. Afterwards no
     * application or project row remains, and ZDHD for kind ZS stays at 1000, so nothing of the
     * failed order is kept.
     */
    @Test
    public void anImportedOrderThatFailsKeepsNothingOfIt() throws Exception {
        // a vendor the program does not know: the order has no deposit for its certificates
        importOrderFrom("未知印务").andExpect(jsonPath("$.result").value(org.hamcrest.Matchers.not("success")));
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM ZS_SQXX", Integer.class));
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM ZS_XM", Integer.class));
        assertEquals("1000", jdbc.queryForObject("SELECT ZDHD FROM ZS_PH WHERE PHLX = 'ZS'", String.class));
    }

    /** the admin imports the template with one order of ten certificates and five proofs from the vendor given */
    private org.springframework.test.web.servlet.ResultActions importOrderFrom(String vendor) throws Exception {
        // conf/platform/model.xlsx is opened relative to the working directory the tests run in.
        ByteArrayOutputStream sheet = new ByteArrayOutputStream();
        try (FileInputStream template = new FileInputStream("conf/platform/model.xlsx");
             XSSFWorkbook workbook = new XSSFWorkbook(template)) {
            // Positions matter: cell 18 holds the vendor name and cell 1 the ordering department.
            String[] cells = {"1", "南京市不动产登记中心", "10", "D4001", "D4010", "0", "10", "5", "4001", "4005", "0", "5",
                    "", "", "", "", "", "2024-03-01", vendor, "", "钱二", "导入"};
            // Row index 2, the third row, is created fresh and filled from cell 0 onwards.
            XSSFRow row = workbook.getSheetAt(0).createRow(2);
            for (int c = 0; c < cells.length; c++) {
                row.createCell(c).setCellValue(cells[c]);
            }
            workbook.write(sheet);
        }
        // The import runs with admin in the security context.
        signIn("admin");
        return mvc.perform(fileUpload("/hdgl/importAnalysisExcel").file(new MockMultipartFile("multipartFile", "hd.xlsx", null, sheet.toByteArray())));
    }

    /**
     * A just-opened project with nothing numbered passes backCheck and returns data 11.
     */
    @Test
    public void anApplicationWithNothingNumberedHasNoCertificateOrProofInUse() throws Exception {
        String proid = openProject("nanjing");
        mvc.perform(get("/zsjgtb/backCheck").param("proid", proid))
                .andExpect(jsonPath("$.result").value("success"))
                .andExpect(jsonPath("$.data").value("11"));
    }

    /**
     * Like the staff update, the department update needs no file parts, and BMMC takes the new
     * name.
     */
    @Test
    public void aDepartmentIsRenamedWithoutNewSignatureFiles() throws Exception {
        mvc.perform(post("/bmpz/updZsbm").param("bmid", "NJ").param("bmmc", "南京市不动产登记中心（新）").param("ssqy", "320100"))
                .andExpect(jsonPath("$.result").value("success"));
        assertEquals("南京市不动产登记中心（新）", jdbc.queryForObject("SELECT BMMC FROM ZS_SQBM WHERE BMID = 'NJ'", String.class));
    }
}
