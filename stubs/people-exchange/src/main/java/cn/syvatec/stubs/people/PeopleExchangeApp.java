package cn.syvatec.stubs.people;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the exchange's people query (人员查询), which the supervision platform's (024) cadre query (/gbcx) and
 * Zhaotong comprehensive query (/zhcxZt) call: an account takes a token ({@code /api/v1/bdc/token}, form field gxData),
 * then a query ({@code /api/v1/people?gxData=<JSON>}: head token, cxjgbs, ywlbdm; data the persons with xm, zjhm and
 * cxqy) gets a new query number (cxsqdh), and the rights each person holds in the region asked, with the mortgages,
 * seizures and objections on their units, are written as the answer into the platform's tables GX_CQXX, GX_DYAQ,
 * GX_CFDJ and GX_YYDJ under that number, the person's id number encrypted in WSBH with the platform's key.
 * Its own data (accounts, institutions, rights) are its H2 tables from people/schema.sql and people/data.sql; the
 * platform's database is reached at people.platform.url (settings: people.properties).
 */
@SpringBootApplication
@RestController
public class PeopleExchangeApp {

    private static final String[][] XZQL = {{"DYAQ", "GX_DYAQ"}, {"CFDJ", "GX_CFDJ"}, {"YYDJ", "GX_YYDJ"}};

    private final JdbcTemplate jdbc;

    private final JdbcTemplate platform;

    private final String aesKey;

    private final ObjectMapper json = new ObjectMapper();

    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private final AtomicInteger seq = new AtomicInteger();

    public PeopleExchangeApp(JdbcTemplate jdbc, @Value("${people.platform.url}") String platformUrl,
                             @Value("${security.aes.key}") String aesKey) {
        this.jdbc = jdbc;
        this.platform = new JdbcTemplate(new DriverManagerDataSource(platformUrl, "sa", ""));
        this.aesKey = aesKey;
    }

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "people");
        SpringApplication.run(PeopleExchangeApp.class, args);
    }

    @PostMapping("/api/v1/bdc/token")
    public Map<String, Object> token(@RequestParam String gxData) throws Exception {
        Map<String, Object> req = json.readValue(gxData, Map.class);
        Map<String, Object> head = (Map<String, Object>) req.get("head");
        Map<String, Object> data = (Map<String, Object>) req.get("data");
        if (jdbc.queryForObject("select count(1) from zh where username = ? and password = ? and xzqdm = ?", Integer.class,
                data.get("username"), data.get("password"), head.get("xzqdm")) == 0) {
            return answer("2009", "用户名或密码错误", Collections.emptyMap());
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) data.get("username"));
        return answer("0000", "成功", Collections.singletonMap("token", token));
    }

    @GetMapping("/api/v1/people")
    public Map<String, Object> people(@RequestParam String gxData) throws Exception {
        Map<String, Object> req = json.readValue(gxData, Map.class);
        Map<String, Object> head = (Map<String, Object>) req.get("head");
        List<Map<String, Object>> persons = (List<Map<String, Object>>) req.get("data");
        if (head == null || !tokens.containsKey(String.valueOf(head.get("token")))) {
            return answer("2002", "token无效", Collections.emptyMap());
        }
        if (jdbc.queryForObject("select count(1) from jg where cxjgbs = ? and ywlbdm = ?", Integer.class,
                head.get("cxjgbs"), head.get("ywlbdm")) == 0) {
            return answer("2001", "查询机构或业务类别无权查询", Collections.emptyMap());
        }
        if (persons == null || persons.isEmpty() || persons.stream().anyMatch(p -> blank(p.get("xm")) || blank(p.get("zjhm")))) {
            return answer("1001", "必填参数未传", Collections.emptyMap());
        }
        String cxsqdh = "RY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", seq.incrementAndGet() % 1000);
        for (Map<String, Object> person : persons) {
            String wsbh = encrypt(person.get("zjhm").toString());
            List<Map<String, Object>> rights = jdbc.queryForList("select id, xm as qlrmc, qllx, bdcqzh, bdcdyh, zl, fwmj, fttdmj, qszt,"
                            + " fwjg, fwyt, ghyt, fwxz, fwlx, tnjzmj, dytdmj, tdsyqx, tdqlxz, djsj, gyrmc, gyrzjh, gyfs from ql"
                            + " where xm = ? and zjhm = ? and qxdm like ? order by id",
                    person.get("xm"), person.get("zjhm"), region(person.get("cxqy")) + "%");
            for (Map<String, Object> right : rights) {
                insert("GX_CQXX", right, cxsqdh, wsbh);
                for (String[] xzql : XZQL) {
                    for (Map<String, Object> row : jdbc.queryForList("select * from " + xzql[0] + " where bdcdyh = ? order by id", right.get("BDCDYH"))) {
                        insert(xzql[1], row, cxsqdh, wsbh);
                    }
                }
            }
        }
        return answer("0000", "成功", Collections.singletonMap("cxsqdh", cxsqdh));
    }

    /** the answer row under the query number (ID: the number and the own row's id) */
    private void insert(String table, Map<String, Object> row, String cxsqdh, String wsbh) {
        Map<String, Object> values = new LinkedHashMap<>(row);
        values.put("ID", cxsqdh + "-" + row.get("ID"));
        values.put("CXSQDH", cxsqdh);
        values.put("WSBH", wsbh);
        platform.update("insert into " + table + " (" + String.join(", ", values.keySet()) + ") values ("
                + String.join(", ", Collections.nCopies(values.size(), "?")) + ")", values.values().toArray());
    }

    /** cxqy: a county, a city (320100) or the province with "all" (320000all); the code's prefix of the counties in it */
    private static String region(Object cxqy) {
        String code = blank(cxqy) ? "" : cxqy.toString().replace("all", "");
        while (code.length() > 2 && code.endsWith("00")) {
            code = code.substring(0, code.length() - 2);
        }
        return code;
    }

    /** AES/ECB/PKCS5Padding with the first 16 bytes of the key's SHA-256, lower-case hex: the platform's WSBH */
    private String encrypt(String text) throws Exception {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(aesKey.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, Object> answer(String code, String msg, Map<String, ?> data) {
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("code", code);
        head.put("msg", msg);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("head", head);
        answer.put("data", data);
        return answer;
    }

    private static boolean blank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }
}
