package cn.syvatec.stubs.access;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the access server's statistics endpoints that the supervision platform's leader desktop
 * (LdzmNewController) calls: messages accessed per region (/jrzl, /jrzlXq), access timeliness (/jrjsx), the period's
 * scores (/jrqsdfqkDb, /jrqsdfqkZldf), the access points (/jrdgk) and today's sharing interface calls (/gxjkdyl).
 * Every answer is computed from the tables of access-server/schema-dashboards.sql (JR_XZQ, JR_BWRZ, JR_JRD, JR_DFQK, GX_JKDY).
 */
@RestController
public class LeaderDesktopController {

    /** :qhdm and the regions under it (two levels) */
    private static final String UNDER = "(%1$s = :qhdm OR %1$s IN (SELECT QHDM FROM JR_XZQ WHERE FDM = :qhdm)"
            + " OR %1$s IN (SELECT c.QHDM FROM JR_XZQ c JOIN JR_XZQ m ON c.FDM = m.QHDM WHERE m.FDM = :qhdm))";

    private final NamedParameterJdbcTemplate jdbc;

    public LeaderDesktopController(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The region asked for, or the top region when blank. */
    private String region(String qhdm) {
        if (qhdm != null && !qhdm.trim().isEmpty()) {
            return qhdm.trim();
        }
        return jdbc.queryForObject("SELECT MIN(QHDM) FROM JR_XZQ WHERE FDM IS NULL OR FDM = ''", new HashMap<>(), String.class);
    }

    private List<Map<String, Object>> children(String qhdm) {
        return jdbc.queryForList("SELECT QHDM, QHMC, QHJB, FDM FROM JR_XZQ WHERE FDM = :qhdm ORDER BY QHDM",
                new MapSqlParameterSource("qhdm", qhdm));
    }

    private int countMessages(String qhdm) {
        return jdbc.queryForObject("SELECT COUNT(1) FROM JR_BWRZ WHERE " + String.format(UNDER, "QHDM"),
                new MapSqlParameterSource("qhdm", qhdm), Integer.class);
    }

    @RequestMapping("/jrzl")
    public Map<String, Object> jrzl(String paramqhdm) {
        Map<String, Object> result = new HashMap<>();
        result.put("ZSL", countMessages(region(paramqhdm)));
        return result;
    }

    @RequestMapping("/jrzlXq")
    public List<Map<String, Object>> jrzlXq(String paramqhdm) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> child : children(region(paramqhdm))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("QHDM", child.get("QHDM"));
            row.put("QHMC", child.get("QHMC"));
            row.put("ZSL", countMessages((String) child.get("QHDM")));
            result.add(row);
        }
        return result;
    }

    /** Access points: all (ZSL), abnormal (YCSL), normal (ZCSL); qhmc: those whose name holds it. */
    @RequestMapping("/jrdgk")
    public Map<String, Object> jrdgk(String qhmc) {
        return jdbc.queryForMap("SELECT COUNT(1) ZSL, COALESCE(SUM(CASE WHEN ZT = '1' THEN 0 ELSE 1 END), 0) YCSL,"
                + " COALESCE(SUM(CASE WHEN ZT = '1' THEN 1 ELSE 0 END), 0) ZCSL FROM JR_JRD WHERE JRDMC LIKE :mc",
                new MapSqlParameterSource("mc", "%" + (qhmc == null ? "" : qhmc.trim()) + "%"));
    }

    private MapSqlParameterSource period(String qhdm, String kssj, String jssj) {
        return new MapSqlParameterSource("qhdm", qhdm).addValue("kssj", blank(kssj) ? "0000-00-00" : kssj)
                .addValue("jssj", blank(jssj) ? "9999-99-99" : jssj);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Share (%) of the period's messages accessed within a day of registration, within three days, later; reports. */
    private Map<String, Object> timeliness(Map<String, Object> region, String kssj, String jssj) {
        Map<String, Object> counts = jdbc.queryForMap("SELECT COUNT(1) ALLSL,"
                + " COALESCE(SUM(CASE WHEN JRSJ <= DBSJ + 1 THEN 1 ELSE 0 END), 0) SL1,"
                + " COALESCE(SUM(CASE WHEN JRSJ > DBSJ + 1 AND JRSJ <= DBSJ + 3 THEN 1 ELSE 0 END), 0) SL2,"
                + " COALESCE(SUM(CASE WHEN JRSJ > DBSJ + 3 THEN 1 ELSE 0 END), 0) SL3,"
                + " COALESCE(SUM(CASE WHEN SBZT = '1' THEN 1 ELSE 0 END), 0) SBCG,"
                + " COALESCE(SUM(CASE WHEN SBZT = '1' THEN 0 ELSE 1 END), 0) SBSB FROM JR_BWRZ WHERE "
                + String.format(UNDER, "QHDM") + " AND TO_CHAR(JRSJ, 'yyyy-MM-dd') BETWEEN :kssj AND :jssj",
                period((String) region.get("QHDM"), kssj, jssj));
        double all = ((Number) counts.get("ALLSL")).doubleValue();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("xzqhmc", region.get("QHMC"));
        row.put("qhdm", region.get("QHDM"));
        row.put("fdm", region.get("FDM"));
        row.put("qhjb", region.get("QHJB"));
        for (int i = 1; i <= 3; i++) {
            double sl = ((Number) counts.get("SL" + i)).doubleValue();
            row.put("jrdbl" + i + "zb", all == 0 ? 0 : Math.round(sl * 10000 / all) / 100.0);
        }
        row.put("bqsbcg", counts.get("SBCG"));
        row.put("bqsbsb", counts.get("SBSB"));
        return row;
    }

    @RequestMapping("/jrjsx")
    public List<Map<String, Object>> jrjsx(String kssj, String jssj) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> city : children(region(null))) {
            Map<String, Object> row = timeliness(city, kssj, jssj);
            List<Map<String, Object>> childrens = new ArrayList<>();
            for (Map<String, Object> county : children((String) city.get("QHDM"))) {
                childrens.add(timeliness(county, kssj, jssj));
            }
            row.put("childrens", childrens);
            result.add(row);
        }
        return result;
    }

    /**
     * The period's average score of the top region (with its children) first, then of each child region; column DBPF
     * answers as ZHPF, column ZLDF as DF.
     */
    private Map<String, Object> scores(String column, String key, String kssj, String jssj) {
        String top = region(null);
        String sql = "SELECT COALESCE(ROUND(AVG(" + column + "), 2), 0) FROM JR_DFQK WHERE " + String.format(UNDER, "QHDM")
                + " AND TO_CHAR(TJSJ, 'yyyy-MM-dd') BETWEEN :kssj AND :jssj";
        List<Map<String, Object>> cities = new ArrayList<>();
        for (Map<String, Object> city : children(top)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("QHDM", city.get("QHDM"));
            row.put("QHMC", city.get("QHMC"));
            row.put(key, jdbc.queryForObject(sql, period((String) city.get("QHDM"), kssj, jssj), Double.class));
            cities.add(row);
        }
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("QHDM", top);
        head.put("QHMC", jdbc.queryForObject("SELECT QHMC FROM JR_XZQ WHERE QHDM = :qhdm", new MapSqlParameterSource("qhdm", top), String.class));
        head.put(key, jdbc.queryForObject(sql, period(top, kssj, jssj), Double.class));
        head.put("children", cities);
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(head);
        data.addAll(cities);
        Map<String, Object> result = new HashMap<>();
        result.put("data", data);
        return result;
    }

    @RequestMapping("/jrqsdfqkDb")
    public Map<String, Object> jrqsdfqkDb(String kssj, String jssj) {
        return scores("DBPF", "ZHPF", kssj, jssj);
    }

    @RequestMapping("/jrqsdfqkZldf")
    public Map<String, Object> jrqsdfqkZldf(String kssj, String jssj) {
        return scores("ZLDF", "DF", kssj, jssj);
    }

    /** Today's calls of each sharing interface per hour, as a line chart's legend, x axis and series. */
    @RequestMapping("/gxjkdyl")
    public Map<String, Object> gxjkdyl() {
        List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            hours.add(String.valueOf(h));
        }
        List<String> names = jdbc.queryForList("SELECT DISTINCT JKMC FROM GX_JKDY WHERE TRUNC(DYSJ) = TRUNC(SYSDATE) ORDER BY JKMC",
                new HashMap<>(), String.class);
        List<Map<String, Object>> series = new ArrayList<>();
        for (String name : names) {
            Integer[] counts = new Integer[24];
            Arrays.fill(counts, 0);
            for (Map<String, Object> row : jdbc.queryForList("SELECT CAST(TO_CHAR(DYSJ, 'HH24') AS INT) SJ, COUNT(1) NUM FROM GX_JKDY"
                    + " WHERE JKMC = :jkmc AND TRUNC(DYSJ) = TRUNC(SYSDATE) GROUP BY CAST(TO_CHAR(DYSJ, 'HH24') AS INT)",
                    new MapSqlParameterSource("jkmc", name))) {
                counts[((Number) row.get("SJ")).intValue()] = ((Number) row.get("NUM")).intValue();
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("name", name);
            line.put("type", "line");
            line.put("data", Arrays.asList(counts));
            series.add(line);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("legendData", names);
        result.put("xAxisData", hours);
        result.put("seriesData", series);
        return result;
    }
}
