package cn.syvatec.stubs.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for a city's or county's housing check (住房查询) that the supervision platform's cadre housing query
 * (024 QueryGbServiceImpl) posts to at its setting &lt;qhdm&gt;.zfcx.url: {"qlrlist":[{"qlr","sfzh"}]} to
 * /zfcx/&lt;qhdm&gt;. It answers {"success":true,"data":{"fwlist":[{"bdcdyh","fwzl","mj","qszt","qlrxxlist":
 * [{"qlr","bdcqzh"}]}]}} with the houses of that region in table ZFCX_FW (sharing a holder of the list: same name
 * and ID number) and their holders in ZFCX_QLR; a region it does not hold answers {"success":false}.
 */
@RestController
public class HousingQueryController {

    private final NamedParameterJdbcTemplate jdbc;

    public HousingQueryController(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @PostMapping("/zfcx/{qhdm}")
    @SuppressWarnings("unchecked")
    public Map<String, Object> zfcx(@PathVariable String qhdm, @RequestBody Map<String, Object> request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        MapSqlParameterSource region = new MapSqlParameterSource("qhdm", qhdm);
        if (jdbc.queryForObject("SELECT COUNT(1) FROM ZFCX_FW WHERE QHDM = :qhdm", region, Integer.class) == 0) {
            answer.put("success", false);
            return answer;
        }
        List<Map<String, Object>> houses = new ArrayList<>();
        List<Map<String, Object>> people = (List<Map<String, Object>>) request.get("qlrlist");
        for (Map<String, Object> person : people == null ? new ArrayList<Map<String, Object>>() : people) {
            MapSqlParameterSource args = new MapSqlParameterSource("qhdm", qhdm)
                    .addValue("qlr", person.get("qlr")).addValue("sfzh", person.get("sfzh"));
            for (Map<String, Object> house : jdbc.queryForList("SELECT F.BDCDYH AS \"bdcdyh\", F.FWZL AS \"fwzl\","
                    + " F.MJ AS \"mj\", F.QSZT AS \"qszt\" FROM ZFCX_FW F WHERE F.QHDM = :qhdm AND EXISTS (SELECT 1 FROM"
                    + " ZFCX_QLR Q WHERE Q.BDCDYH = F.BDCDYH AND Q.QLR = :qlr AND Q.SFZH = :sfzh) ORDER BY F.BDCDYH", args)) {
                house.put("qlrxxlist", jdbc.queryForList("SELECT QLR AS \"qlr\", BDCQZH AS \"bdcqzh\" FROM ZFCX_QLR"
                        + " WHERE BDCDYH = :bdcdyh ORDER BY QLR", new MapSqlParameterSource("bdcdyh", house.get("bdcdyh"))));
                houses.add(house);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fwlist", houses);
        answer.put("success", true);
        answer.put("data", data);
        return answer;
    }
}
