package cn.syvatec.stubs.registration;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the counties' registration systems as the supervision platform's pre-review desktop (BzYshjServiceImpl,
 * the addresses in its table GX_YSHJ_JKDZ) asks them: /registration/bjhjtj?sjwd=&amp;qxdm= answers the cases the
 * county accepted in the current period and in the same period a year earlier, from table DJ_AJXX
 * (registration-system/schema-dashboards.sql). sjwd: 1 today, 2 the last seven days, 3 this month, 4 this year.
 */
@RestController
public class PreReviewController {

    private final NamedParameterJdbcTemplate jdbc;

    public PreReviewController(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    private int count(String qxdm, LocalDate from, LocalDate to) {
        return jdbc.queryForObject("SELECT COUNT(1) FROM DJ_AJXX WHERE QXDM = :qxdm AND SLSJ >= :ks AND SLSJ < :js",
                new MapSqlParameterSource("qxdm", qxdm).addValue("ks", java.sql.Date.valueOf(from))
                        .addValue("js", java.sql.Date.valueOf(to.plusDays(1))), Integer.class);
    }

    @RequestMapping("/registration/bjhjtj")
    public List<Map<String, Object>> bjhjtj(String sjwd, String qxdm) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        if ("2".equals(sjwd)) {
            from = today.minusDays(6);
        } else if ("3".equals(sjwd)) {
            from = today.withDayOfMonth(1);
        } else if ("4".equals(sjwd)) {
            from = today.withDayOfYear(1);
        } else {
            from = today;
        }
        List<Map<String, Object>> result = new ArrayList<>();
        Map<String, Object> now = new LinkedHashMap<>();
        now.put("name", "本期");
        now.put("num", count(qxdm, from, today));
        result.add(now);
        Map<String, Object> before = new LinkedHashMap<>();
        before.put("name", "同期");
        before.put("num", count(qxdm, from.minusYears(1), today.minusYears(1)));
        result.add(before);
        return result;
    }
}
