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
 * Stands for a county's registration system as the exchange platform (023) asks it in real time (the addresses in its
 * table GX_QX_URL): the realtime query and the notary / industry-commerce queries post
 * {"head":{"cxjgbs","openid"},"data":[{"cxsqdh","xm","zjhm","bdcqzh","bdcdyh","zl","cxqy",...,"wsbh"}]} to
 * /county/&lt;xzqdm&gt;/realtime. Each request's rights come from table EXC_QLXX of that county (every criterion given
 * must match; zl as a part), answered as {"head":{"code":"0000","msg","xzqdm"},"data":[{"cxsqdh","cxsqjg":
 * [{"wsbh","qlxx":[{"bdcqzh","qlr","zl"}],"fdcq":[...],"ygdj":[...]}]}]} (fdcq and ygdj: the rights of that QLLX);
 * a county it does not hold answers code 3003.
 */
@RestController
public class ExchangeCountyController {

    private final NamedParameterJdbcTemplate jdbc;

    public ExchangeCountyController(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @PostMapping("/county/{xzqdm}/realtime")
    public Map<String, Object> realtime(@PathVariable String xzqdm, @RequestBody Map<String, Object> request) {
        Map<String, Object> head = new LinkedHashMap<>();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("head", head);
        head.put("xzqdm", xzqdm);
        MapSqlParameterSource county = new MapSqlParameterSource("xzqdm", xzqdm);
        if (jdbc.queryForObject("SELECT COUNT(1) FROM EXC_COUNTY WHERE XZQDM = :xzqdm", county, Integer.class) == 0) {
            head.put("code", "3003");
            head.put("msg", "区县" + xzqdm + "未接入");
            return answer;
        }
        List<Map<String, Object>> data = new ArrayList<>();
        Object items = request.get("data");
        for (Object item : items instanceof List ? (List<?>) items : new ArrayList<>()) {
            Map<?, ?> query = (Map<?, ?>) item;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("cxsqdh", query.get("cxsqdh"));
            Map<String, Object> jg = new LinkedHashMap<>();
            jg.put("wsbh", query.get("wsbh"));
            jg.put("qlxx", rights(xzqdm, query, "BDCQZH AS \"bdcqzh\", QLR AS \"qlr\", ZL AS \"zl\"", null));
            jg.put("fdcq", rights(xzqdm, query, "BDCDYH AS \"bdcdyh\", BDCQZH AS \"bdcqzh\", QLR AS \"qlr\", ZL AS \"zl\", "
                    + "ZL AS \"fdzl\", GHYT AS \"ghyt\", QSZT AS \"qszt\"", "fdcq"));
            jg.put("ygdj", rights(xzqdm, query, "BDCDYH AS \"bdcdyh\", BDCQZH AS \"bdcdjzmh\", QLR AS \"qlr\", ZL AS \"zl\", "
                    + "GHYT AS \"ghyt\", QSZT AS \"qszt\"", "ygdj"));
            List<Map<String, Object>> cxsqjg = new ArrayList<>();
            cxsqjg.add(jg);
            result.put("cxsqjg", cxsqjg);
            data.add(result);
        }
        head.put("code", "0000");
        head.put("msg", "成功");
        answer.put("data", data);
        return answer;
    }

    private List<Map<String, Object>> rights(String xzqdm, Map<?, ?> query, String fields, String qllx) {
        StringBuilder sql = new StringBuilder("SELECT " + fields + " FROM EXC_QLXX WHERE XZQDM = :xzqdm");
        MapSqlParameterSource params = new MapSqlParameterSource("xzqdm", xzqdm);
        if (qllx != null) {
            sql.append(" AND QLLX = :qllx");
            params.addValue("qllx", qllx);
        }
        boolean criteria = false;
        for (String[] field : new String[][]{{"xm", "QLR = :xm"}, {"zjhm", "ZJHM = :zjhm"}, {"bdcqzh", "BDCQZH = :bdcqzh"},
                {"bdcdyh", "BDCDYH = :bdcdyh"}, {"zl", "ZL LIKE '%' || :zl || '%'"}}) {
            Object value = query.get(field[0]);
            if (value != null && !value.toString().trim().isEmpty()) {
                sql.append(" AND ").append(field[1]);
                params.addValue(field[0], value.toString().trim());
                criteria = true;
            }
        }
        return criteria ? jdbc.queryForList(sql.append(" ORDER BY BDCQZH").toString(), params) : new ArrayList<>();
    }
}
