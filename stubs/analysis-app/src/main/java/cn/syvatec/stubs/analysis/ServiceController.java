package cn.syvatec.stubs.analysis;

import static cn.syvatec.stubs.analysis.AnalysisApp.filter;
import static cn.syvatec.stubs.analysis.AnalysisApp.page;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stands for analysis-app's operation log (操作日志), its files (upload and download, kept in its database) and its
 * settings (its port, the county it serves and the counties the housing query can reach), and for the county's token
 * server that other counties' systems ask for a client-credentials token before they query it.
 */
@RestController
@RequestMapping("/realestate-analysis/rest/v1.0")
public class ServiceController {

    static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    private final JdbcTemplate jdbc;
    private final Environment environment;
    private final ObjectMapper json = new ObjectMapper();

    @Value("${analysis.areacode}")
    private String areacode;

    public ServiceController(JdbcTemplate jdbc, Environment environment) {
        this.jdbc = jdbc;
        this.environment = environment;
    }

    @GetMapping("/bdcLog/listLogByPage")
    public Map<String, Object> listLogByPage(@RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size,
                                             @RequestParam(required = false) String paramJson) throws IOException {
        Map<?, ?> qo = paramJson == null || "null".equals(paramJson) ? Collections.emptyMap() : json.readValue(paramJson, Map.class);
        StringBuilder where = new StringBuilder(" where 1 = 1");
        List<Object> args = new ArrayList<>();
        filter(where, args, "user_name", qo.get("userName"), false);
        filter(where, args, "event_name", qo.get("eventName"), true);
        return page(jdbc, "select id as \"id\", user_name as \"userName\", event_name as \"eventName\", request_url as \"requestUrl\","
                + " param as \"param\", response as \"response\", to_char(czsj, 'yyyy-MM-dd HH24:mi:ss') as \"time\" from bdc_czrz",
                where.toString(), " order by czsj desc", args, page, size);
    }

    /**
     * client_credentials：登记过的客户端（bdc_oauth_client）得一个新令牌
     */
    @PostMapping("/oauth/token")
    public Map<String, Object> token(@RequestParam(value = "client_id", required = false) String clientId,
                                     @RequestParam(value = "client_secret", required = false) String clientSecret) {
        // Unlike an OAuth 2.0 client-credentials token endpoint, which requires
        // grant_type=client_credentials and also accepts client credentials in an HTTP Basic
        // Authorization header, this stub never reads grant_type or that header. It matches only
        // the client_id and client_secret request parameters against bdc_oauth_client, and a
        // failed match gets a bare 401 status rather than the standard's JSON body with an error
        // field.
        Integer count = jdbc.queryForObject("select count(*) from bdc_oauth_client where client_id = ? and client_secret = ?",
                Integer.class, clientId, clientSecret);
        if (count == null || count == 0) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED);
        }
        String token = UUID.randomUUID().toString();
        TOKENS.add(token);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("access_token", token);
        result.put("token_type", "bearer");
        return result;
    }

    @GetMapping("/bdcConfig/getAnalysisPort")
    public String getAnalysisPort() {
        return environment.getProperty("local.server.port", environment.getProperty("server.port"));
    }

    @GetMapping("/config/areacode")
    public String getApplicationAreacode() {
        return areacode;
    }

    @GetMapping("/config/zfcx/area")
    public List<Map<String, Object>> getZfcxAreaConfig() {
        return jdbc.queryForList("select code as \"code\", name as \"name\", url as \"url\", token_url as \"tokenUrl\","
                + " client_id as \"clientId\", client_secret as \"clientSecret\" from bdc_zfcx_area order by sxh");
    }

    @PostMapping(value = "/file/uploadFile", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public Map<String, Object> uploadFile(@RequestPart("file") MultipartFile file, @RequestParam(required = false) String type)
            throws IOException {
        jdbc.update("delete from bdc_file where file_name = ? and nvl(type, ' ') = nvl(?, ' ')", file.getOriginalFilename(), type);
        jdbc.update("insert into bdc_file (file_name, type, content, scsj) values (?, ?, ?, current_timestamp)",
                file.getOriginalFilename(), type, file.getBytes());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("fileName", file.getOriginalFilename());
        result.put("type", type);
        result.put("size", file.getSize());
        return result;
    }

    @GetMapping("/file/downloadFile")
    public ResponseEntity<byte[]> downloadFile(@RequestParam(required = false) String fileName, @RequestParam(required = false) String type) {
        List<byte[]> files = jdbc.query("select content from bdc_file where file_name = ? and nvl(type, ' ') = nvl(?, ' ')"
                + " order by scsj desc", (rs, i) -> rs.getBytes(1), fileName, type);
        if (files.isEmpty()) {
            return ResponseEntity.status(HttpStatus.NOT_FOUND).build();
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        headers.setContentDisposition(ContentDisposition.builder("attachment").filename(fileName, StandardCharsets.UTF_8).build());
        return new ResponseEntity<>(files.get(0), headers, HttpStatus.OK);
    }
}
