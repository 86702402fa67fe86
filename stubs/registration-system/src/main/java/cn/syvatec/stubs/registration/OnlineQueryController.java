package cn.syvatec.stubs.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the internet registration service (互联网+) as the supervision platform's Nantong big screen
 * (JgdpNtServiceImpl) asks it: /registration/token gives a known client (table DJ_KHD) an access token;
 * /registration/xscxl with that token answers the on-line queries (table DJ_XSCXRZ) of a region code (and the codes
 * under it) between two days (registration-system/schema-dashboards.sql).
 */
@RestController
public class OnlineQueryController {

    private final NamedParameterJdbcTemplate jdbc;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public OnlineQueryController(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @RequestMapping("/registration/token")
    public Map<String, Object> token(@RequestBody Map<String, Object> body) {
        Map<String, Object> head = new HashMap<>();
        int known = jdbc.queryForObject("SELECT COUNT(1) FROM DJ_KHD WHERE CLIENT_ID = :id",
                new MapSqlParameterSource("id", String.valueOf(body.get("client_id"))), Integer.class);
        if (known > 0) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            head.put("code", "0000");
            head.put("access_token", token);
        } else {
            head.put("code", "4001");
            head.put("msg", "unknown client");
        }
        Map<String, Object> result = new HashMap<>();
        result.put("head", head);
        return result;
    }

    @RequestMapping("/registration/xscxl")
    public Map<String, Object> xscxl(@RequestBody Map<String, Map<String, Object>> body) {
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        result.put("head", head);
        Object token = body.get("head") == null ? null : body.get("head").get("access_token");
        if (token == null || !tokens.contains(token.toString())) {
            head.put("code", "4003");
            head.put("msg", "invalid access_token");
            return result;
        }
        Map<String, Object> data = body.get("data") == null ? new HashMap<>() : body.get("data");
        String xzqdm = String.valueOf(data.get("xzqdm")).replaceAll("(00)+$", "");
        MapSqlParameterSource params = new MapSqlParameterSource("qx", xzqdm + "%")
                .addValue("kssj", blank(data.get("kssj")) ? "0000-00-00" : data.get("kssj"))
                .addValue("jssj", blank(data.get("jssj")) ? "9999-99-99" : data.get("jssj"));
        int zs = jdbc.queryForObject("SELECT COUNT(1) FROM DJ_XSCXRZ WHERE QXDM LIKE :qx"
                + " AND TO_CHAR(CXSJ, 'yyyy-MM-dd') BETWEEN :kssj AND :jssj", params, Integer.class);
        head.put("code", "0000");
        Map<String, Object> counts = new HashMap<>();
        counts.put("zs", zs);
        result.put("data", counts);
        return result;
    }

    private static boolean blank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }
}
