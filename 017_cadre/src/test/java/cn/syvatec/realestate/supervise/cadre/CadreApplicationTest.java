/*
 * Spring Boot integration test that starts the whole application on a random port and drives its
 * controllers over real HTTP through TestRestTemplate. It checks tables directly with JdbcTemplate
 * and decrypts stored columns with the application's AESUtil. A static initializer starts a fake
 * portal HTTP server and sets system properties before the context exists. Helpers build xlsx
 * sheets and zip packs in memory, attach them as multipart files, and send a platform_token cookie
 * that the portal maps to a user. The tests share one database, so each one finds its own batch by
 * a distinct publisher name.
 */
package cn.syvatec.realestate.supervise.cadre;

import cn.syvatec.realestate.supervise.aes.AESUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The province publishes a pack of lists, the counties named in them receive their part, download it and feed back,
 * over real HTTP (the uploads go through commons-fileupload). Sign-in: the user is the portal's answer for the token
 * in the cookie; the portal here answers the token as the user name (xuanwu: 玄武区用户, nanjing: 南京市用户).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class CadreApplicationTest {

    static {
        // The static block runs when the class loads, before SpringRunner builds the context, so
        // these system properties are set before the application reads its configuration; nanoTime
        // gives each run a fresh folder.
        File home = new File(System.getProperty("java.io.tmpdir"), "cadre-test-" + System.nanoTime());
        System.setProperty("egov.conf", "file:/" + home.getAbsolutePath() + "/");
        // The upload path sits under the same temp folder; the notice test later checks that a
        // deleted notice's pch folder is gone from it.
        System.setProperty("cadre.upload.file.path", new File(home, "notice").getAbsolutePath());
        try {
            HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            portal.createContext("/", exchange -> {
                // The whole form body is URL-decoded and then searched as plain text, not parsed
                // into fields.
                String body = URLDecoder.decode(IOUtils.toString(exchange.getRequestBody(), "UTF-8"), "UTF-8");
                String answer = "";
                if (exchange.getRequestURI().getPath().endsWith("/validUser")) {
                    // Everything after the first "token=" is taken as the name, so token has to be
                    // the last form field; if it is absent, indexOf returns -1 and the substring
                    // starts at offset 5.
                    String name = body.substring(body.indexOf("token=") + 6);
                    // as stubs/sso-portal: the users of county 320102 and city 320100 are named 玄武区用户, 南京市用户
                    String userName = "xuanwu".equals(name) ? "玄武区用户" : "nanjing".equals(name) ? "南京市用户" : name;
                    // The raw token comes back as username and "U-" plus the token as userId; the
                    // userId is what the region request below matches on.
                    answer = "{\"username\":\"" + name + "\",\"xtUser\":{\"userId\":\"U-" + name + "\",\"userName\":\"" + userName + "\"}}";
                }
                // Only userId U-nanjing gets a region, 320100; every other request gets an empty
                // body.
                if (exchange.getRequestURI().getPath().endsWith("/getCurruserRegion") && body.endsWith("userId=U-nanjing")) {
                    answer = "[{\"qhdm\":\"320100\",\"qhmc\":\"南京市\"}]";
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer there is no body; otherwise the byte count, not
                // the character count, is declared, which matters for the Chinese text.
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            portal.start();
            // portal.url is set only after start, so it carries the port actually bound; nothing
            // here stops the server.
            System.setProperty("portal.url", "http://127.0.0.1:" + portal.getAddress().getPort());
        } catch (IOException e) {
            // A bind failure becomes IllegalStateException, which fails class initialisation and
            // therefore every test in the class.
            throw new IllegalStateException(e);
        }
    }

    /**
     * All three come from the running application context: rest is rooted at the random port, jdbc
     * reads the database the application writes, and aesUtil is the application's own bean.
     */
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private AESUtil aesUtil;

    /**
     * Builds an in-memory xlsx with one sheet, starting at row firstRow, so sheet(1, ...) leaves
     * row 0 empty. Every cell is written as a string, so numbers such as 序号 values arrive as text
     * cells.
     */
    private static byte[] sheet(int firstRow, String[]... rows) throws IOException {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(firstRow + i);
                for (int j = 0; j < rows[i].length; j++) {
                    row.createCell(j).setCellValue(rows[i][j]);
                }
            }
            // The workbook is written before try-with-resources closes it, so the returned bytes
            // are complete.
            workbook.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Builds a one-entry zip; ZipOutputStream writes the entry name in UTF-8 by default, which is
     * the charset FileUtil.open tries first.
     */
    private static byte[] zip(String name, byte[] content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
            zip.closeEntry();
        }
        // toByteArray is called only after the ZipOutputStream has closed, because closing writes
        // the central directory that readers need.
        return bytes.toByteArray();
    }

    /** A feedback sheet: three heading rows, then the rows given. */
    private static byte[] feedback(String[]... rows) throws IOException {
        // With three heading rows, the first data row lands at index 3, the row the tests later
        // read back with getRow(3).
        String[][] all = new String[rows.length + 3][];
        all[0] = new String[]{"干部房产查询反馈表"};
        all[1] = new String[]{"序号", "姓名", "性别", "身份证号", "房产查询地", "填报日期", "房产信息"};
        // The second header row has six blanks, so the property headings start at column 6, where
        // each data row puts its property values; column 7 is the address read back later.
        all[2] = new String[]{"", "", "", "", "", "", "来源", "地址", "面积", "产权性质", "交易时间", "交易价格", "备注"};
        // The caller's row arrays are copied by reference into slots 3 onward.
        System.arraycopy(rows, 0, all, 3, rows.length);
        return sheet(0, all);
    }

    private static HttpHeaders as(String user) {
        HttpHeaders headers = new HttpHeaders();
        // The cookie is the only identity sent; its value is the token that the fake portal turns
        // back into a user.
        headers.add(HttpHeaders.COOKIE, "platform_token=" + user);
        return headers;
    }

    /**
     * Mutates the given form in place; when file is non-null, the request becomes multipart and
     * the bytes are added under fileField with fileName.
     */
    private JSONObject post(String user, String url, MultiValueMap<String, Object> form, String fileField, String fileName, byte[] file) {
        HttpHeaders headers = as(user);
        if (file != null) {
            headers.setContentType(MediaType.MULTIPART_FORM_DATA);
            // getFilename is overridden because a ByteArrayResource has no name, and without one
            // the part would not be sent as a file.
            form.add(fileField, new ByteArrayResource(file) {
                @Override
                public String getFilename() {
                    return fileName;
                }
            });
        }
        // The relative URL works because TestRestTemplate resolves it against the random-port
        // server.
        ResponseEntity<String> answer = rest.exchange(url, HttpMethod.POST, new HttpEntity<>(form, headers), String.class);
        // The response body is passed as the assertion message, so a non-200 answer shows what the
        // server said.
        assertEquals(answer.getBody(), 200, answer.getStatusCodeValue());
        return JSON.parseObject(answer.getBody());
    }

    /** Publishes a pack; task numbers are taken from the time to the second, so one publish a second. */
    private JSONObject publish(String user, String zipName, byte[] zip) throws InterruptedException {
        // 1100 ms rather than 1000 leaves a margin past the second boundary.
        Thread.sleep(1100);
        // The deadline field is fixed and the pack goes under theFile, the multipart name
        // /hcrwtj/uploadHcrw reads.
        return post(user, "/hcrwtj/uploadHcrw", form("yqfkqx", "2026-12-31"), "theFile", zipName, zip);
    }

    /**
     * Reads the arguments as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
     * on the last name, and no arguments give an empty form.
     */
    private static MultiValueMap<String, Object> form(String... pairs) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return form;
    }

    @Test
    public void taskGoesToCountiesAndComesBack() throws Exception {
        // The heading sits in row 1. The first person names two districts joined by 、, and the
        // second names one district in another city, which the publish must turn into three county
        // rows.
        byte[] list = sheet(1, new String[]{"序号", "姓名", "性别", "身份证号", "房产查询地", "填报日期"},
                new String[]{"1", "张三", "男", "23010219800101001X", "南京市玄武区、秦淮区", "2026-12-01"},
                new String[]{"2", "李四", "女", "230202198502020022", "无锡市锡山区", "2026-12-01"});
        JSONObject published = publish("prov", "名单.zip", zip("名单1.xlsx", list));
        assertEquals("success", published.getString("state"));
        // filesize is expected to be 1, for the single xlsx in the pack.
        assertEquals("1", published.getString("filesize"));
        // Finding the batch by cjr keeps this test apart from batches published by the other
        // tests.
        String zpch = jdbc.queryForObject("select zpch from gb_hcrw where cjr = 'prov'", String.class);
        String cxrwbh = jdbc.queryForObject("select cxrwbh from gb_cxrw where zpch = ?", String.class, zpch);
        // order by makes the joined codes deterministic, and cxzt '0' requires that no county has
        // acted yet.
        assertEquals("320102,320104,320205", String.join(",", jdbc.queryForList(
                "select cxqxdm from gb_xfdq where cxrwbh = ? and cxzt = '0' order by cxqxdm", String.class, cxrwbh)));
        // names and id numbers are stored encrypted
        assertEquals("张三", aesUtil.decrypt(jdbc.queryForObject("select xm from gb_cxxx where xh = '1' and cxrwbh = ?", String.class, cxrwbh)));

        // After xuanwu receives the batch, wjssl is expected to be 0 and wfksl 1 for that user.
        JSONObject received = post("xuanwu", "/rwrl/receiveCxrw", form("zpchStr", zpch), null, null, null);
        assertEquals(0, received.getIntValue("wjssl"));
        assertEquals(1, received.getIntValue("wfksl"));

        // the county's pack: one encrypted XML per task, holding only the county's people
        ResponseEntity<byte[]> pack = rest.exchange("/rwrl/downloadXml?zpch=" + zpch, HttpMethod.GET, new HttpEntity<>(as("xuanwu")), byte[].class);
        // The first entry must be named after cxrwbh; decryptXML turns its text into XML that
        // holds the county's person and not the person for the other city.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pack.getBody()))) {
            assertEquals(cxrwbh + ".xml", zip.getNextEntry().getName());
            String xml = aesUtil.decryptXML(IOUtils.toString(zip, "UTF-8"));
            assertTrue(xml, xml.contains("张三") && xml.contains("23010219800101001X") && !xml.contains("李四"));
        }
        // the county opens its pack online with its unpack password
        assertEquals("success", post("xuanwu", "/zxjm/checkpassword", form("yhmm", "123456"), null, null, null).getString("msg"));
        assertEquals("fail", post("xuanwu", "/zxjm/checkpassword", form("yhmm", "654321"), null, null, null).getString("msg"));
        MultiValueMap<String, Object> upload = form();
        upload.add("theFile", new ByteArrayResource(pack.getBody()) {
            @Override
            public String getFilename() {
                return "pack.zip";
            }
        });
        HttpHeaders multipart = as("xuanwu");
        multipart.setContentType(MediaType.MULTIPART_FORM_DATA);
        // The same downloaded pack is posted back to /zxjm/decryptXml, which answers with a zip
        // holding one xlsx per task, with the person at row 3, column 1.
        byte[] opened = rest.exchange("/zxjm/decryptXml", HttpMethod.POST, new HttpEntity<>(upload, multipart), byte[].class).getBody();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(opened))) {
            assertEquals(cxrwbh + ".xlsx", zip.getNextEntry().getName());
            assertEquals("张三", new XSSFWorkbook(zip).getSheetAt(0).getRow(3).getCell(1).getStringCellValue());
        }

        // A feedback row repeats the six list columns of the person and then fills the seven
        // property columns from index 6.
        byte[] feedback = feedback(new String[]{"1", "张三", "男", "23010219800101001X", "南京市玄武区、秦淮区", "2026-12-01",
                "购买", "玄武区中山路1号", "88.5", "商品房", "2015-03-01", "500000", ""});
        JSONObject fed = post("xuanwu", "/rwrl/uploadExcel", form("cxrwbh", cxrwbh), "theFile", "反馈.xlsx", feedback);
        // An empty msg is what an accepted upload returns.
        assertEquals("", fed.getString("msg"));
        // The stored row is found by fkqx 320102, the code of the county the xuanwu user belongs
        // to.
        String jtdz = jdbc.queryForObject("select jtdz from gb_fkxx where cxrwbh = ? and fkqx = '320102'", String.class, cxrwbh);
        assertEquals("玄武区中山路1号", aesUtil.decrypt(jtdz));
        // updateFkzt is expected to answer flag "true" for this cxrwbh.
        assertEquals("true", post("xuanwu", "/rwrl/updateFkzt", form("cxrwbh", cxrwbh), null, null, null).getString("flag"));

        // the province sees which counties fed back, and the summary of the task
        List<Map<String, Object>> counties = JSON.parseObject(rest.exchange("/hcrwtj/showXfqxQk?cxrwbh=" + cxrwbh,
                HttpMethod.GET, new HttpEntity<>(as("prov")), String.class).getBody(), List.class);
        // There is one map per county row, three here; the keys come back in upper case, and the
        // checks rely on the returned order: the first entry is marked fed back and the second is
        // not received.
        assertEquals(3, counties.size());
        assertEquals("是", counties.get(0).get("SFFK"));
        assertEquals("否", counties.get(1).get("SFLQ"));
        // download-all returns a zip with one xlsx per list file under its original name; the
        // fed-back address sits in column 7 of the person's row, and the person with no feedback
        // still has a row.
        ResponseEntity<byte[]> summary = rest.exchange("/hcrwtj/download-all?zpch=" + zpch, HttpMethod.GET, new HttpEntity<>(as("prov")), byte[].class);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(summary.getBody()))) {
            assertEquals("名单1.xlsx", zip.getNextEntry().getName());
            Sheet sheet = new XSSFWorkbook(zip).getSheetAt(0);
            assertEquals("张三", sheet.getRow(3).getCell(1).getStringCellValue());
            assertEquals("玄武区中山路1号", sheet.getRow(3).getCell(7).getStringCellValue());
            assertEquals("李四", sheet.getRow(4).getCell(1).getStringCellValue());
        }
        // the statuses change once the zip is out, so the answer may arrive first
        String rwzt = "";
        // Polls up to 50 times at 100 ms, about five seconds, until rwzt reads "2"; the sleep sits
        // in the update clause, so it runs after every read, including the last.
        for (int i = 0; i < 50 && !"2".equals(rwzt); i++, Thread.sleep(100)) {
            rwzt = jdbc.queryForObject("select rwzt from gb_hcrw where zpch = ?", String.class, zpch);
        }
        assertEquals("2", rwzt);

        // sent back to the county: its feedback is dropped and the batch is open again
        String xfid = jdbc.queryForObject("select xfid from gb_xfdq where cxrwbh = ? and cxqxdm = '320102'", String.class, cxrwbh);
        // backToQx is called by xfid and answers plain text; after it, the task has no feedback
        // rows, the county's cxzt is back to "0" and the batch's rwzt drops from "2" to "0".
        assertEquals("退回成功", rest.exchange("/hcrwtj/backToQx?xfid=" + xfid, HttpMethod.GET, new HttpEntity<>(as("prov")), String.class).getBody());
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gb_fkxx where cxrwbh = ?", Integer.class, cxrwbh));
        assertEquals("0", jdbc.queryForObject("select cxzt from gb_xfdq where xfid = ?", String.class, xfid));
        assertEquals("0", jdbc.queryForObject("select rwzt from gb_hcrw where zpch = ?", String.class, zpch));
    }

    @Test
    public void feedbackMissingAPersonIsRefused() throws Exception {
        // Both people are listed for the same district, so that county's feedback must cover both
        // of them.
        byte[] list = sheet(1, new String[]{"序号", "姓名", "性别", "身份证号", "房产查询地", "填报日期"},
                new String[]{"1", "王五", "男", "230103197001010011", "秦淮区", "2026-12-01"},
                new String[]{"2", "赵六", "男", "230103197001010022", "秦淮区", "2026-12-01"});
        publish("prov2", "名单2.zip", zip("名单2.xlsx", list));
        String cxrwbh = jdbc.queryForObject("select r.cxrwbh from gb_cxrw r join gb_hcrw h on h.zpch = r.zpch where h.cjr = 'prov2'", String.class);
        // The feedback covers only the first person, with blank property columns and only a
        // remark, and leaves the second person out.
        byte[] feedback = feedback(new String[]{"1", "王五", "男", "230103197001010011", "秦淮区", "2026-12-01",
                "", "", "", "", "", "", "经查询，无相关登记信息"});
        // The qinhuai token is passed through unchanged by the portal stub and is still tied to
        // district 320104, as the log check below shows.
        JSONObject fed = post("qinhuai", "/rwrl/uploadExcel", form("cxrwbh", cxrwbh), "theFile", "反馈.xlsx", feedback);
        // A non-empty msg marks the refusal, and the task must have no stored feedback rows.
        assertNotEquals("", fed.getString("msg"));
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gb_fkxx where cxrwbh = ?", Integer.class, cxrwbh));
        // The publisher reads the log by the batch's zpch, with page=0 taken as the first page;
        // the entry must record fkzt "0" and the district code.
        JSONObject log = get("prov2", "/fkrz/get-fkrz-info?page=0&size=10&zpch="
                + jdbc.queryForObject("select zpch from gb_cxrw where cxrwbh = ?", String.class, cxrwbh)).getJSONArray("rows").getJSONObject(0);
        assertEquals("0", log.getString("fkzt"));
        assertEquals("320104", log.getString("qhdm"));
    }

    @Test
    public void listWithoutTheHeaderIsNotPublished() throws Exception {
        byte[] list = sheet(1, new String[]{"编号", "名字"}, new String[]{"1", "某人"});
        JSONObject published = publish("prov3", "坏.zip", zip("坏.xlsx", list));
        // The heading lacks the expected titles, so filefaile must name the bad file and no batch
        // row may exist for prov3.
        assertTrue(published.getString("filefaile"), published.getString("filefaile").contains("坏.xlsx"));
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gb_hcrw where cjr = 'prov3'", Integer.class));
    }

    /**
     * Unlike post, this does not check the status before parsing the body as JSON.
     */
    private JSONObject get(String user, String url) {
        return JSON.parseObject(rest.exchange(url, HttpMethod.GET, new HttpEntity<>(as(user)), String.class).getBody());
    }

    @Test
    public void noticesGoBetweenProvinceAndCity() throws Exception {
        byte[] notice = "请于月底前反馈".getBytes(StandardCharsets.UTF_8);
        // admin sends a text file under theFileOld, addressed to region 320100 through qxdms.
        assertEquals("success", post("admin", "/province/uploadFj", form("qxdms", "320100"), "theFileOld", "notice.txt", notice).getString("msg"));
        JSONObject inbox = get("nanjing", "/city/queryJstz?page=0&size=10").getJSONArray("rows").getJSONObject(0);
        assertEquals("notice.txt", inbox.getString("wjmc"));
        // pch is the key that the download and the deletion below both use.
        String pch = inbox.getString("pch");
        ResponseEntity<byte[]> file = rest.exchange("/city/downloadFile?fileName=notice.txt&pch=" + pch, HttpMethod.GET,
                new HttpEntity<>(as("nanjing")), byte[].class);
        // The download returns exactly the bytes that were uploaded.
        assertEquals("请于月底前反馈", new String(file.getBody(), StandardCharsets.UTF_8));
        // another city sees nothing
        assertEquals(0, get("wuxi", "/city/queryJstz?page=0&size=10").getIntValue("records"));

        // The city replies with an empty form; the province inbox then shows the city's portal
        // region code as fkdq.
        assertEquals("success", post("nanjing", "/city/uploadFj", form(), "theFileOld", "reply.txt", notice).getString("msg"));
        JSONObject reply = get("admin", "/province/queryJstz?page=0&size=10").getJSONArray("rows").getJSONObject(0);
        assertEquals("320100", reply.getString("fkdq"));
        // addressed from the sending city's own region, with no page of it opened before
        assertEquals("南京市自然资源厅", reply.getString("jsdq"));

        // delTzInfos takes pch values and answers msg "true"; afterwards the city's inbox is empty
        // and the pch folder under the upload path is gone.
        assertEquals("true", post("admin", "/province/delTzInfos", form("pchs", pch), null, null, null).getString("msg"));
        assertEquals(0, get("nanjing", "/city/queryJstz?page=0&size=10").getIntValue("records"));
        assertTrue(!new File(System.getProperty("cadre.upload.file.path"), pch).exists());
    }

    @Test
    public void countyAccountsAndTheAesTool() {
        // Adding with qxyh succeeds; the same qxdm again, without qxyh, is expected to answer flag
        // "false".
        assertEquals("true", post("admin", "/yhgl/addQxpz", form("qxdm", "320106", "qxmc", "鼓楼区", "qxyh", "gulou", "jymm", "pw1"),
                null, null, null).getString("flag"));
        assertEquals("false", post("admin", "/yhgl/addQxpz", form("qxdm", "320106", "qxmc", "鼓楼区", "jymm", "pw1"),
                null, null, null).getString("flag"));
        // the unpack password is kept as its MD5
        assertEquals("success", post("admin", "/yhgl/updateData", form("qxdm", "320106", "jymm", "password"), null, null, null).getString("msg"));
        // The column holds a 32-character hex digest, not the text that was sent.
        assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", jdbc.queryForObject("select jymm from gb_qxpz where qxdm = '320106'", String.class));
        // the account loads into the edit form; its password shows blank
        JSONObject account = get("admin", "/yhgl/getQxpzByQxdm?qxdm=320106");
        // qxmc and jymm are joined with | so that one assertion checks both, with jymm expected to
        // be empty.
        assertEquals("鼓楼区|", account.getString("qxmc") + "|" + account.getString("jymm"));
        // saving the form as it was loaded keeps the password
        assertEquals("success", post("admin", "/yhgl/updateData", form("qxdm", "320106", "qxmc", "鼓楼区", "jymm", account.getString("jymm")),
                null, null, null).getString("msg"));
        // Sending the blank jymm back leaves the stored digest unchanged.
        assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", jdbc.queryForObject("select jymm from gb_qxpz where qxdm = '320106'", String.class));
        // The qxmc filter matches part of the name: 鼓楼 finds the one 鼓楼区 account.
        assertEquals(1, get("admin", "/yhgl/getQxpz?qxmc=鼓楼&page=0&size=10").getIntValue("records"));
        // delQxpz takes a comma-separated qxdms list, and a trailing comma is expected to be
        // accepted.
        assertEquals("success", post("admin", "/yhgl/delQxpz", form("qxdms", "320106,"), null, null, null).getString("msg"));
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gb_qxpz where qxdm = '320106'", Integer.class));

        // The endpoint's output, read from aseInfo, decrypts back to the input with the
        // application's own AESUtil bean.
        String encrypted = get("admin", "/aes/getAesEncryptInfo?paramStr=230102198001010011").getString("aseInfo");
        assertEquals("230102198001010011", aesUtil.decrypt(encrypted));
        // Text that is not valid ciphertext comes back as an empty aseInfo rather than as an
        // error.
        assertEquals("", get("admin", "/aes/getAesDecryptInfo?paramStr=abc").getString("aseInfo"));
    }

    @Test
    public void republishingReplacesTheBatchsTasks() throws Exception {
        String[] heading = {"序号", "姓名", "性别", "身份证号", "房产查询地", "填报日期"};
        publish("prov4", "名单4.zip", zip("名单4.xlsx", sheet(1, heading, new String[]{"1", "钱七", "男", "320205197001010033", "锡山区", "2026-12-01"})));
        String zpch = jdbc.queryForObject("select zpch from gb_hcrw where cjr = 'prov4'", String.class);
        // Waits past a second boundary before updating, for the same reason publish does.
        Thread.sleep(1100);
        // updateHcrw takes the batch as zpchOld, a new deadline as yqfkqxOld and the new pack
        // under theFileOld; the new list names only 秦淮区.
        JSONObject updated = post("prov4", "/hcrwtj/updateHcrw", form("zpchOld", zpch, "yqfkqxOld", "2027-01-31"), "theFileOld", "new.zip",
                zip("名单5.xlsx", sheet(1, heading, new String[]{"1", "孙八", "女", "320104197001010044", "秦淮区", "2026-12-02"})));
        assertEquals("success", updated.getString("state"));
        // Only 320104 remains across the batch's tasks, so the old county rows were replaced
        // rather than added to; the batch keeps its zpch and takes the new deadline.
        assertEquals("320104", String.join(",", jdbc.queryForList("select x.cxqxdm from gb_xfdq x join gb_cxrw r on r.cxrwbh = x.cxrwbh"
                + " where r.zpch = ?", String.class, zpch)));
        assertEquals("2027-01-31", jdbc.queryForObject("select yqfksj from gb_hcrw where zpch = ?", String.class, zpch));
    }

    @Test
    public void theSummaryDownloadKeepsItsChineseName() throws Exception {
        publish("prov6", "名单6.zip", zip("名单6.xlsx", sheet(1, new String[]{"序号", "姓名", "性别", "身份证号", "房产查询地", "填报日期"},
                new String[]{"1", "周九", "男", "320104197001010055", "秦淮区", "2026-12-01"})));
        String cxrwbh = jdbc.queryForObject("select r.cxrwbh from gb_cxrw r join gb_hcrw h on h.zpch = r.zpch where h.cjr = 'prov6'", String.class);
        // fileName is passed as a raw query value, and TestRestTemplate encodes it when expanding
        // the URL.
        ResponseEntity<byte[]> summary = rest.exchange("/hcrwtj/summaryDate?cxrwbh=" + cxrwbh + "&fileName=汇总", HttpMethod.GET,
                new HttpEntity<>(as("prov6")), byte[].class);
        // the header carries the name's UTF-8 bytes, one character each
        String disposition = summary.getHeaders().getFirst("content-disposition");
        // Re-encoding the header as ISO-8859-1 recovers the raw bytes, and decoding them as UTF-8
        // gives the name plus the .xlsx the server appends.
        assertEquals("attachment;filename=汇总.xlsx", new String(disposition.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }
}
