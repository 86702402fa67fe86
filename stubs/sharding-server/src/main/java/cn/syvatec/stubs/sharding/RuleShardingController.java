package cn.syvatec.stubs.sharding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the sharding server's rule endpoints that the platform's supervision rules post to when
 * platform.sharding.enable is on (sharding.server.excuteSQLRule.url, .queryGdldRule.url, .getBaZdk103Info.url), over
 * the counties' registration tables it holds (sharding-server/schema-rules.sql):
 * excuteSQLRule runs a rule's SQL (its ${KEY} marks filled from ruleParam "KEY=value;...") and keeps the rows of the
 * region xzqdm (XZQDM starting with it) registered (DJSJ) from startDate to before endDate (epoch ms), answering
 * {"code": "0000", "data": rows} or {"code": "0001", "msg": the database's message};
 * queryGdldRule answers the registered land parcels (SY_TDDJ) and getBaZdk103Info the boundary points of one
 * parcel (SY_ZDK103, in their order).
 */
@RestController
public class RuleShardingController {

    private final JdbcTemplate jdbc;

    public RuleShardingController(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @PostMapping("/excuteSQLRule")
    public Map<String, Object> excuteSQLRule(@RequestBody Map<String, Object> rule) {
        Map<String, Object> answer = new HashMap<>();
        String sql = rule.get("ruleSql") == null ? "" : String.valueOf(rule.get("ruleSql"));
        if (rule.get("ruleParam") != null) {
            for (String param : String.valueOf(rule.get("ruleParam")).split(";")) {
                String[] pair = param.split("=");
                if (pair.length == 2) {
                    sql = sql.replace("${" + pair[0].trim().toUpperCase(Locale.ROOT) + "}", pair[1].replace("[", "").replace("]", ""));
                }
            }
        }
        StringBuilder query = new StringBuilder("SELECT * FROM (").append(sql).append(") T WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        if (rule.get("xzqdm") != null && !String.valueOf(rule.get("xzqdm")).isEmpty()) {
            query.append(" AND T.XZQDM LIKE ?");
            args.add(rule.get("xzqdm") + "%");
        }
        if (rule.get("startDate") instanceof Number) {
            query.append(" AND T.DJSJ >= ?");
            args.add(new java.sql.Timestamp(((Number) rule.get("startDate")).longValue()));
        }
        if (rule.get("endDate") instanceof Number) {
            query.append(" AND T.DJSJ < ?");
            args.add(new java.sql.Timestamp(((Number) rule.get("endDate")).longValue()));
        }
        try {
            answer.put("data", jdbc.queryForList(query.toString(), args.toArray()));
            answer.put("code", "0000");
        } catch (DataAccessException e) {
            answer.put("code", "0001");
            answer.put("msg", e.getMostSpecificCause().getMessage());
        }
        return answer;
    }

    @PostMapping("/queryGdldRule")
    public List<Map<String, Object>> queryGdldRule() {
        return jdbc.queryForList("SELECT XZQDM, YWH, BDCDYH, QLRMC, YTMC, DJSJ FROM SY_TDDJ ORDER BY BDCDYH");
    }

    @PostMapping("/getBaZdk103Info")
    public List<Map<String, Object>> getBaZdk103Info(@RequestBody Map<String, Object> param) {
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map<String, Object> row : jdbc.queryForList(
                "SELECT ID, BDCDYH, XH, XZB, YZB FROM SY_ZDK103 WHERE BDCDYH = ? ORDER BY CAST(XH AS INT)", param.get("bdcdyh"))) {
            Map<String, Object> point = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : row.entrySet()) {
                point.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
            }
            points.add(point);
        }
        return points;
    }
}
