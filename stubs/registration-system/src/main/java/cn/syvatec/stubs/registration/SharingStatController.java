package cn.syvatec.stubs.registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
 * Stands for Nantong's sharing-interface statistics (共享接口统计) as the supervision platform's NtGxJkTjServiceImpl
 * calls them (tokenurl and gxtjjkurl of conf/platform/djjkxx_nt.xml): /sharing/token hands out an access token;
 * /sharing/gxtj?access_token= with {qssj, jssj, bmmc: [department names, empty for all]} counts the calls that the
 * departments made (table GX_DYRZ) from the day qssj up to the day before jssj: per department its calls and per
 * interface the successful and failed calls and the mean time in milliseconds (registration-system/schema-reports.sql).
 */
@RestController
public class SharingStatController {

    private final NamedParameterJdbcTemplate jdbc;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public SharingStatController(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @RequestMapping("/sharing/token")
    public Map<String, Object> token() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        Map<String, Object> result = new HashMap<>();
        result.put("access_token", token);
        return result;
    }

    /** Whether the token was given by /sharing/token (the county's batch house query takes the same token). */
    boolean valid(String token) {
        return token != null && tokens.contains(token);
    }

    @RequestMapping("/sharing/gxtj")
    public Map<String, Object> gxtj(@RequestParam(value = "access_token", required = false) String token,
                                    @RequestBody Map<String, Object> body) {
        Map<String, Object> result = new HashMap<>();
        if (token == null || !tokens.contains(token)) {
            result.put("code", "0");
            result.put("message", "access_token 无效");
            return result;
        }
        List<?> bmmc = body.get("bmmc") instanceof List ? (List<?>) body.get("bmmc") : new ArrayList<>();
        MapSqlParameterSource params = new MapSqlParameterSource("qssj", body.get("qssj")).addValue("jssj", body.get("jssj"))
                .addValue("bmmc", bmmc.isEmpty() ? null : bmmc);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT BMMC, JKMC, SUM(CASE WHEN CGBZ = '1' THEN 1 ELSE 0 END) CGCS,"
                + " SUM(CASE WHEN CGBZ = '1' THEN 0 ELSE 1 END) SBCS, CAST(AVG(HS) AS INT) PJYS FROM GX_DYRZ"
                + " WHERE TO_CHAR(DYSJ, 'yyyy-MM-dd') >= :qssj AND TO_CHAR(DYSJ, 'yyyy-MM-dd') < :jssj"
                + (bmmc.isEmpty() ? "" : " AND BMMC IN (:bmmc)") + " GROUP BY BMMC, JKMC ORDER BY BMMC, JKMC", params);
        Map<String, Map<String, Object>> departments = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> department = departments.computeIfAbsent((String) row.get("BMMC"), name -> {
                Map<String, Object> d = new HashMap<>();
                d.put("bmmc", name);
                d.put("dycs", 0);
                d.put("details", new ArrayList<Map<String, Object>>());
                return d;
            });
            int cgcs = ((Number) row.get("CGCS")).intValue();
            int sbcs = ((Number) row.get("SBCS")).intValue();
            department.put("dycs", (Integer) department.get("dycs") + cgcs + sbcs);
            Map<String, Object> details = new HashMap<>();
            details.put("jkmc", row.get("JKMC"));
            details.put("cgcs", cgcs);
            details.put("sbcs", sbcs);
            details.put("pjys", ((Number) row.get("PJYS")).intValue());
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) department.get("details");
            list.add(details);
        }
        result.put("code", "1");
        result.put("data", new ArrayList<>(departments.values()));
        return result;
    }
}
