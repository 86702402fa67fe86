package cn.syvatec.stubs.registration;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the evaluation system (好差评) as the supervision platform's EtlPjxxQuartz pulls from it
 * (platform.eltpjxx.quartz.pjxxUrl): a GBK JSON {"data":{username, password, xzqdm, startdate, enddate}} gives the
 * evaluations (table PJ_PJXX) made in that region between the two times, for a known account (table PJ_ZH)
 * (registration-system/schema-reports.sql).
 */
@RestController
public class EvaluationController {

    private static final Charset GBK = Charset.forName("GBK");

    private final NamedParameterJdbcTemplate jdbc;

    private final ObjectMapper json = new ObjectMapper();

    public EvaluationController(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @RequestMapping(value = "/evaluation/pjxx", produces = "application/json;charset=GBK")
    public byte[] pjxx(@RequestBody byte[] body) throws Exception {
        Map<?, ?> data = (Map<?, ?>) json.readValue(new String(body, GBK), Map.class).get("data");
        Map<String, Object> head = new HashMap<>();
        Map<String, Object> result = new HashMap<>();
        result.put("head", head);
        MapSqlParameterSource params = new MapSqlParameterSource("username", data.get("username"))
                .addValue("password", data.get("password")).addValue("xzqdm", data.get("xzqdm"))
                .addValue("startdate", data.get("startdate")).addValue("enddate", data.get("enddate"));
        if (jdbc.queryForObject("SELECT COUNT(1) FROM PJ_ZH WHERE USERNAME = :username AND PASSWORD = :password",
                params, Integer.class) == 0) {
            head.put("code", "4001");
            head.put("msg", "用户名或密码错误");
        } else {
            List<Map<String, Object>> list = jdbc.queryForList("SELECT YWBH \"ywbh\", JDMC \"jdmc\", MYD \"myd\","
                    + " TO_CHAR(PJSJ, 'yyyy-MM-dd HH24:mi:ss') \"pjsj\", BLRY \"blry\", PJCS \"pjcs\","
                    + " TO_CHAR(GXSJ, 'yyyy-MM-dd HH24:mi:ss') \"gxsj\", WDBS \"wdbs\", BMYYY \"bmyyy\", SQRXM \"sqrxm\","
                    + " SQRLXFS \"sqrlxfs\" FROM PJ_PJXX WHERE XZQDM = :xzqdm"
                    + " AND TO_CHAR(PJSJ, 'yyyy-MM-dd HH24:mi:ss') >= :startdate"
                    + " AND TO_CHAR(PJSJ, 'yyyy-MM-dd HH24:mi:ss') < :enddate ORDER BY PJSJ", params);
            head.put("code", "0000");
            Map<String, Object> rows = new HashMap<>();
            rows.put("eltpjxxList", list);
            result.put("data", rows);
        }
        return json.writeValueAsString(result).getBytes(GBK);
    }
}
