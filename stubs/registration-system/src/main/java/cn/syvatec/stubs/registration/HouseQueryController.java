package cn.syvatec.stubs.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for a county's registration system as the supervision platform's initial-registration query (GbcxDjxxTask,
 * the addresses in 024's conf/platform/djjkxx_nt.xml) asks it: /registration/bdcxxcx?qxdm=&amp;access_token= takes a JSON
 * list of persons (qlrmc, zjh) and answers, for a token given by /sharing/token (SharingStatController), the houses
 * of the county where each person is a holder or the obligor (DJ_FWXX with
 * DJ_FWXX_QLR, registration-system/schema-query-services.sql), with all their holders: {"code":"1","data":[{"fwxx":[...]}]}.
 * /registration/djb?access_token= (form bdcdyh) answers the register book of a unit (024's conf/platform/djb.json,
 * the register tabs): {"isSuccessful":"success","data":{"fdcqxx":[the unit's houses with their holders]}}.
 */
@RestController
public class HouseQueryController {

    private final NamedParameterJdbcTemplate jdbc;

    private final SharingStatController sharing;

    public HouseQueryController(NamedParameterJdbcTemplate jdbc, SharingStatController sharing) {
        this.jdbc = jdbc;
        this.sharing = sharing;
    }

    @RequestMapping("/registration/bdcxxcx")
    public Map<String, Object> bdcxxcx(String qxdm, String access_token, @RequestBody List<Map<String, String>> persons) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (!sharing.valid(access_token)) {
            result.put("code", "0");
            result.put("msg", "token无效");
            return result;
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, String> person : persons) {
            MapSqlParameterSource args = new MapSqlParameterSource("qxdm", qxdm).addValue("qlrmc", person.get("qlrmc"))
                    .addValue("zjh", person.get("zjh"));
            List<Map<String, Object>> fwxx = jdbc.queryForList("SELECT F.ID, F.ZL AS \"zl\", F.JZMJ AS \"jzmj\","
                    + " F.JYSJ AS \"jysj\", F.JYJG AS \"jyjg\", F.GHYT AS \"ghyt\", F.DJYY AS \"djyy\", F.FWXZ AS \"fwxz\","
                    + " Q.QLRLB AS \"qlrlb\" FROM DJ_FWXX F JOIN DJ_FWXX_QLR Q ON Q.FWID = F.ID WHERE F.QXDM = :qxdm"
                    + " AND Q.QLRMC = :qlrmc AND Q.ZJH = :zjh ORDER BY F.JYSJ", args);
            for (Map<String, Object> house : fwxx) {
                house.put("qlrxx", jdbc.queryForList("SELECT QLRMC AS \"qlrmc\", ZJH AS \"zjh\" FROM DJ_FWXX_QLR"
                        + " WHERE FWID = :id AND QLRLB = :qlrlb ORDER BY ID",
                        new MapSqlParameterSource("id", house.remove("ID")).addValue("qlrlb", house.get("qlrlb"))));
            }
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("qlrmc", person.get("qlrmc"));
            one.put("zjh", person.get("zjh"));
            one.put("fwxx", fwxx);
            data.add(one);
        }
        result.put("code", "1");
        result.put("data", data);
        return result;
    }

    @RequestMapping("/registration/djb")
    public Map<String, Object> djb(String access_token, String bdcdyh) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (!sharing.valid(access_token)) {
            result.put("isSuccessful", "fail");
            result.put("msg", "token无效");
            return result;
        }
        List<Map<String, Object>> fdcqxx = jdbc.queryForList("SELECT F.ID, F.BDCDYH AS \"bdcdyh\", F.ZL AS \"zl\","
                + " F.JZMJ AS \"jzmj\", F.GHYT AS \"ghyt\", F.FWXZ AS \"fwxz\", F.DJYY AS \"djyy\", F.JYSJ AS \"djsj\""
                + " FROM DJ_FWXX F WHERE F.BDCDYH = :bdcdyh ORDER BY F.JYSJ", new MapSqlParameterSource("bdcdyh", bdcdyh));
        for (Map<String, Object> house : fdcqxx) {
            house.put("qlrxx", jdbc.queryForList("SELECT QLRMC AS \"qlrmc\", ZJH AS \"zjh\" FROM DJ_FWXX_QLR"
                    + " WHERE FWID = :id AND QLRLB = '权利人' ORDER BY ID", new MapSqlParameterSource("id", house.remove("ID"))));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fdcqxx", fdcqxx);
        result.put("isSuccessful", "success");
        result.put("data", data);
        return result;
    }
}
