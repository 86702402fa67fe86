package cn.syvatec.stubs.registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the local registration systems the supervision platform's node statistics (TjDjjdQueryServiceImpil) ask,
 * as configured in its conf/platform/jcsj_nt.xml and jcsj_zhaotong.xml (registration-system/schema-node-statistics.sql).
 * Nantong: /nt/token gives a known client (DJ_JKYH) an access_token; with it /nt/bmjc counts the calls of each
 * department (or of the departments "[code,...]" asked) to the interfaces (DJ_BMJKDY), /nt/xsxx the cases accepted on
 * line and at the counter, /nt/cyyw the cases per flow (DJ_YWLC), all between qssj and jssj. Zhaotong: /zt/token
 * gives a token to a known userid (its own system) or user and password (the other counties' systems, DJ_ZTYH);
 * /zt/wjml lists the material folders and files of a case (DJ_CLWJ), /zt/wjdz gives a file's address.
 */
@RestController
public class NodeStatisticsController {

    private final NamedParameterJdbcTemplate jdbc;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public NodeStatisticsController(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @RequestMapping("/nt/token")
    public Map<String, Object> ntToken(@RequestParam(value = "client_id", required = false) String clientId) {
        Map<String, Object> result = new HashMap<>();
        if (clientId != null && count("SELECT COUNT(1) FROM DJ_JKYH WHERE CLIENT_ID = :v", clientId) > 0) {
            result.put("access_token", newToken());
        } else {
            result.put("error", "invalid_client");
        }
        return result;
    }

    @RequestMapping("/nt/bmjc")
    public Map<String, Object> bmjc(@RequestParam(value = "access_token", required = false) String token,
                                    @RequestBody Map<String, Object> body) {
        if (!tokens.contains(String.valueOf(token))) {
            return ntAnswer("0", "invalid access_token");
        }
        MapSqlParameterSource params = span(body);
        String sql = "SELECT BMMC, JKMC, COUNT(1) AS SL FROM DJ_BMJKDY WHERE DYSJ BETWEEN :qssj AND :jssj";
        List<String> bmmcs = departments(body.get("bmmc"));
        if (!bmmcs.isEmpty()) {
            sql += " AND BMMC IN (:bmmc)";
            params.addValue("bmmc", bmmcs);
        }
        Map<String, Map<String, Object>> byDepartment = new java.util.LinkedHashMap<>();
        for (Map<String, Object> row : jdbc.queryForList(sql + " GROUP BY BMMC, JKMC ORDER BY BMMC, JKMC", params)) {
            Map<String, Object> department = byDepartment.computeIfAbsent(String.valueOf(row.get("BMMC")), k -> {
                Map<String, Object> d = new HashMap<>();
                d.put("bmmc", k);
                d.put("dycs", 0L);
                d.put("details", new ArrayList<Map<String, Object>>());
                return d;
            });
            long sl = ((Number) row.get("SL")).longValue();
            department.put("dycs", (Long) department.get("dycs") + sl);
            Map<String, Object> detail = new HashMap<>();
            detail.put("jkmc", row.get("JKMC"));
            detail.put("jkdycs", sl);
            ((List<Map<String, Object>>) department.get("details")).add(detail);
        }
        Map<String, Object> result = ntAnswer("1", "ok");
        result.put("data", new ArrayList<>(byDepartment.values()));
        return result;
    }

    @RequestMapping("/nt/xsxx")
    public Map<String, Object> xsxx(@RequestParam(value = "access_token", required = false) String token,
                                    @RequestBody Map<String, Object> body) {
        if (!tokens.contains(String.valueOf(token))) {
            return ntAnswer("0", "invalid access_token");
        }
        MapSqlParameterSource params = span(body);
        Map<String, Object> data = new HashMap<>();
        for (String[] kind : new String[][]{{"xsyw", "1"}, {"xxyw", "0"}}) {
            Map<String, Object> count = new HashMap<>();
            count.put("count", jdbc.queryForObject("SELECT COUNT(1) FROM DJ_YWLC WHERE SLSJ BETWEEN :qssj AND :jssj"
                    + " AND NVL(SFXS, '0') = :sfxs", params.addValue("sfxs", kind[1]), Integer.class));
            data.put(kind[0], count);
        }
        Map<String, Object> result = ntAnswer("1", "ok");
        result.put("data", data);
        return result;
    }

    @RequestMapping("/nt/cyyw")
    public Map<String, Object> cyyw(@RequestParam(value = "access_token", required = false) String token,
                                    @RequestBody Map<String, Object> body) {
        if (!tokens.contains(String.valueOf(token))) {
            return ntAnswer("0", "invalid access_token");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> row : jdbc.queryForList("SELECT LCMC, COUNT(1) AS SL FROM DJ_YWLC WHERE SLSJ BETWEEN :qssj"
                + " AND :jssj GROUP BY LCMC ORDER BY COUNT(1) DESC, LCMC", span(body))) {
            Map<String, Object> flow = new HashMap<>();
            flow.put("lcmc", row.get("LCMC"));
            flow.put("sl", row.get("SL"));
            data.add(flow);
        }
        Map<String, Object> result = ntAnswer("1", "ok");
        result.put("data", data);
        return result;
    }

    @RequestMapping("/zt/token")
    public Map<String, Object> ztToken(@RequestBody Map<String, Object> body) {
        Map<String, Object> data = body.get("data") instanceof Map ? (Map<String, Object>) body.get("data") : new HashMap<>();
        MapSqlParameterSource params = new MapSqlParameterSource("userid", data.get("userid"))
                .addValue("user", data.get("user")).addValue("password", data.get("password"));
        int known = jdbc.queryForObject("SELECT COUNT(1) FROM DJ_ZTYH WHERE USERID = :userid"
                + " OR (USERNAME = :user AND PASSWORD = :password)", params, Integer.class);
        Map<String, Object> answer = new HashMap<>();
        if (known > 0) {
            answer.put("token", newToken());
        }
        Map<String, Object> result = ztAnswer(known > 0 ? "0000" : "4001");
        result.put("data", answer);
        return result;
    }

    @RequestMapping("/zt/wjml")
    public Map<String, Object> wjml(@RequestBody Map<String, Map<String, Object>> body) {
        if (!ztSigned(body)) {
            return ztAnswer("4003");
        }
        Object slbh = body.get("data") == null ? null : body.get("data").get("slbh");
        Map<String, Object> result = ztAnswer("0000");
        result.put("data", files(slbh, null));
        return result;
    }

    @RequestMapping("/zt/wjdz")
    public Map<String, Object> wjdz(@RequestBody Map<String, Map<String, Object>> body) {
        if (!ztSigned(body)) {
            return ztAnswer("4003");
        }
        Object wjwybs = body.get("data") == null ? null : body.get("data").get("clwybs");
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT WJWYBS, WJMC, FJDZ FROM DJ_CLWJ WHERE WJWYBS = :v",
                new MapSqlParameterSource("v", wjwybs));
        if (rows.isEmpty()) {
            return ztAnswer("4004");
        }
        Map<String, Object> data = new HashMap<>();
        data.put("wjwybs", rows.get(0).get("WJWYBS"));
        data.put("wjmc", rows.get(0).get("WJMC"));
        data.put("fjdz", rows.get(0).get("FJDZ"));
        Map<String, Object> result = ztAnswer("0000");
        result.put("data", data);
        return result;
    }

    /** The files of a case under the folder fjwybs (the top folders when null), each with its own files in fjxx. */
    private List<Map<String, Object>> files(Object slbh, Object fjwybs) {
        MapSqlParameterSource params = new MapSqlParameterSource("slbh", slbh).addValue("fj", fjwybs);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : jdbc.queryForList("SELECT WJWYBS, WJMC, WJLX, QHDM FROM DJ_CLWJ WHERE SLBH = :slbh AND "
                + (fjwybs == null ? "FJWYBS IS NULL" : "FJWYBS = :fj") + " ORDER BY WJWYBS", params)) {
            Map<String, Object> file = new HashMap<>();
            file.put("wjwybs", row.get("WJWYBS"));
            file.put("wjmc", row.get("WJMC"));
            file.put("wjlx", row.get("WJLX"));
            file.put("qhdm", row.get("QHDM"));
            file.put("fjxx", files(slbh, row.get("WJWYBS")));
            list.add(file);
        }
        return list;
    }

    private boolean ztSigned(Map<String, Map<String, Object>> body) {
        return body.get("head") != null && tokens.contains(String.valueOf(body.get("head").get("token")));
    }

    /** bmmc as a list of codes or as the text "[code,code]". */
    private static List<String> departments(Object bmmc) {
        List<String> codes = new ArrayList<>();
        if (bmmc instanceof List) {
            for (Object code : (List<?>) bmmc) {
                codes.add(String.valueOf(code));
            }
        } else if (bmmc != null) {
            for (String code : bmmc.toString().replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (!code.isEmpty()) {
                    codes.add(code);
                }
            }
        }
        return codes;
    }

    private static MapSqlParameterSource span(Map<String, Object> body) {
        return new MapSqlParameterSource("qssj", body.get("qssj") == null ? "1900-01-01 00:00:00" : body.get("qssj"))
                .addValue("jssj", body.get("jssj") == null ? "9999-12-31 00:00:00" : body.get("jssj"));
    }

    private int count(String sql, Object value) {
        return jdbc.queryForObject(sql, new MapSqlParameterSource("v", value), Integer.class);
    }

    private String newToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    private static Map<String, Object> ntAnswer(String code, String msg) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        return result;
    }

    private static Map<String, Object> ztAnswer(String code) {
        Map<String, Object> head = new HashMap<>();
        head.put("code", code);
        Map<String, Object> result = new HashMap<>();
        result.put("head", head);
        return result;
    }
}
