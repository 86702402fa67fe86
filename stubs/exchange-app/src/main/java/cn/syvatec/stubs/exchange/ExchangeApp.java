package cn.syvatec.stubs.exchange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stands for exchange-app (共享交换), the platform service that reaches other systems by interface bean name
 * (requestInterface). It answers the accept service's (007) calls from its own records (H2, created and filled from
 * exchange/schema.sql and exchange/data.sql at each start; settings: exchange.properties): the housing-trade
 * system's contracts, their parties and the houses people own (queryFcjyHtxx, queryFcjyXgxx, listQlrXgxx), the
 * maintenance fund (queryHfwxzjJnzt), the tax office's rates and assessments (the pushes ts*: assess each party of a
 * contract; getSwxx, getSwxxDk, getWsxx, getSpfXmWszt, showSpWsXx: the assessments; qxzfSwxx, qxzfSwxxDk: void them),
 * the bank's tax orders (yhddcx, yhjkrk) and the business licences (yzyyzz).
 */
@SpringBootApplication
@RestController
public class ExchangeApp {

    private static final String HSXX = "select nsrsbh as \"nsrsbh\", ynse as \"ynse\", wszt as \"wszt\", sqrlb as \"sqrlb\", slbh as \"slbh\","
            + " xmid as \"xmid\" from sw_hsxx where zfzt = '0'";

    private static final Set<String> TS_SWXX = new LinkedHashSet<>(java.util.Arrays.asList(
            "tsClfSwxx", "tsSpfSwxx", "tsClfSwxxDk", "tsSpfSwxxDk", "tshsxx"));

    private static final Set<String> SWXX = new LinkedHashSet<>(java.util.Arrays.asList("getSwxx", "getSwxxDk", "getWsxx", "getSpfXmWszt"));

    private final JdbcTemplate jdbc;

    private final ObjectMapper json = new ObjectMapper();

    @Value("${exchange.xgts:2}")
    private int xgts;

    public ExchangeApp(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "exchange");
        SpringApplication.run(ExchangeApp.class, args);
    }

    @PostMapping("/realestate-exchange/rest/v1.0/exchangeInterface/requestInterface")
    public Object requestInterface(@RequestParam(required = false) String beanName, @RequestBody Map<String, String> param) throws Exception {
        if (TS_SWXX.contains(beanName)) {
            return tsSwxx(beanName, param);
        }
        if (SWXX.contains(beanName)) {
            return swxx(param.get("xmid"), param.get("gxlx"));
        }
        switch (String.valueOf(beanName)) {
            case "queryFcjyHtxx":
                return queryFcjyHtxx(param.get("htbh"), param.get("fwlx"));
            case "queryFcjyXgxx":
                return result("0", "成功", Collections.singletonList(xgxx(Collections.singletonMap(param.get("cardNo"), param.get("name")))));
            case "listQlrXgxx":
                return listQlrXgxx(param.get("qlrxx"));
            case "queryHfwxzjJnzt":
                List<String> jnzt = jdbc.queryForList("select jnzt from wxzj_jn where htbh = ?", String.class, param.get("htbh"));
                return jnzt.isEmpty() ? null : TextNode.valueOf(jnzt.get(0));
            case "qxzfSwxx":
            case "qxzfSwxxDk":
                int count = jdbc.update("update sw_hsxx set zfzt = '1' where xmid = ? and zfzt = '0'", param.get("xmid"));
                return result("0", "作废" + count + "条核税信息", count);
            case "yhddcx":
                return list("select ddh as \"ddh\", sfxxid as \"sfxxid\", je as \"je\", jkzt as \"jkzt\" from yh_dd where gzlslid = ? order by ddh",
                        param.get("gzlslid"));
            case "yhjkrk":
                int jkrk = param.get("sfxxid") == null
                        ? jdbc.update("update yh_dd set jkzt = '1' where gzlslid = ? and jkzt = '0'", param.get("gzlslid"))
                        : jdbc.update("update yh_dd set jkzt = '1' where gzlslid = ? and sfxxid = ? and jkzt = '0'", param.get("gzlslid"), param.get("sfxxid"));
                return result("0", "缴库入库" + jkrk + "笔", jkrk);
            case "tsFjcl":
                log(beanName, param.get("gzlslid"), null);
                return result("0", "推送成功", null);
            case "showSpWsXx":
                List<Map<String, Object>> hsxx = list(HSXX + " and gzlslid = ? order by sqrlb, hsxxid", param.get("processInsId"));
                Map<String, Object> wsxx = new LinkedHashMap<>();
                wsxx.put("wszt", wszt(hsxx));
                wsxx.put("bdcSlHsxxDOList", hsxx);
                return wsxx;
            case "yzyyzz":
                return yyzz(param.get("qrid"));
            default:
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "未知接口 " + beanName);
        }
    }

    private Map<String, Object> queryFcjyHtxx(String htbh, String fwlx) {
        List<Map<String, Object>> ht = list("select htbh as \"htbh\", fwyt as \"fwyt\", jyje as \"jyje\", bdcdyh as \"bdcdyh\", zl as \"zl\","
                + " fwlx as \"fwlx\" from fcjy_ht where htbh = ?", htbh);
        if (ht.isEmpty() || fwlx != null && !fwlx.isEmpty() && !fwlx.equals(ht.get(0).get("fwlx"))) {
            return null;
        }
        ht.get(0).put("bdcSlSqrDOList", list("select sqrmc as \"sqrmc\", zjh as \"zjh\", zjzl as \"zjzl\", sqrlb as \"sqrlb\""
                + " from fcjy_ht_sqr where htbh = ? order by sqrlb, sqrmc", htbh));
        return ht.get(0);
    }

    /**
     * 一家人（各证件号）名下住房合计套数与是否限购
     */
    private Map<String, Object> xgxx(Map<String, String> zjhMc) {
        int fwts = 0;
        for (String zjh : zjhMc.keySet()) {
            fwts += jdbc.queryForObject("select count(1) from fcjy_fw where zjh = ?", Integer.class, zjh);
        }
        Map<String, Object> xgxx = new LinkedHashMap<>();
        xgxx.put("qlrmc", String.join(",", zjhMc.values()));
        xgxx.put("zjh", String.join(",", zjhMc.keySet()));
        xgxx.put("fwts", fwts);
        xgxx.put("sfxg", fwts >= xgts);
        return xgxx;
    }

    private Map<String, Object> listQlrXgxx(String qlrxx) throws Exception {
        Map<String, String> zjhMc = new LinkedHashMap<>();
        for (Map<String, Object> qlr : json.readValue(qlrxx, new TypeReference<List<Map<String, Object>>>() { })) {
            Object mc = qlr.containsKey("qlrmc") ? qlr.get("qlrmc") : qlr.get("sqrmc");
            zjhMc.put(String.valueOf(qlr.get("zjh")), String.valueOf(mc));
        }
        return xgxx(zjhMc);
    }

    /**
     * 推送的受理数据：每个有交易价格的项目，其每个申请人按类别税率核税（替换该项目该类别原有的核税）
     */
    private Map<String, Object> tsSwxx(String beanName, Map<String, String> param) throws Exception {
        Map<String, Object> data = json.readValue(param.get("data"), new TypeReference<Map<String, Object>>() { });
        Map<String, Object> jbxx = data.get("bdcSlJbxxDO") == null ? Collections.emptyMap() : (Map<String, Object>) data.get("bdcSlJbxxDO");
        Map<String, BigDecimal> jyje = new LinkedHashMap<>();
        for (Map<String, Object> jyxx : (List<Map<String, Object>>) data.getOrDefault("bdcSlJyxxDOList", Collections.emptyList())) {
            if (jyxx.get("jyje") != null) {
                jyje.put((String) jyxx.get("xmid"), new BigDecimal(jyxx.get("jyje").toString()));
            }
        }
        List<Object[]> hsxx = new ArrayList<>();
        for (Map<String, Object> sqr : (List<Map<String, Object>>) data.getOrDefault("bdcSlSqrDOList", Collections.emptyList())) {
            BigDecimal je = jyje.get(sqr.get("xmid"));
            List<BigDecimal> sl = jdbc.queryForList("select sl from sw_sl where sqrlb = ?", BigDecimal.class, sqr.get("sqrlb"));
            if (je != null && !sl.isEmpty()) {
                hsxx.add(new Object[]{UUID.randomUUID().toString().replace("-", ""), param.get("gzlslid"), sqr.get("xmid"), jbxx.get("slbh"),
                        sqr.get("sqrlb"), sqr.get("zjh"), je.multiply(sl.get(0))});
            }
        }
        for (Object[] row : hsxx) {
            jdbc.update("update sw_hsxx set zfzt = '1' where xmid = ? and sqrlb = ? and zfzt = '0'", row[2], row[4]);
        }
        for (Object[] row : hsxx) {
            jdbc.update("insert into sw_hsxx (hsxxid, gzlslid, xmid, slbh, sqrlb, nsrsbh, ynse, wszt) values (?, ?, ?, ?, ?, ?, ?, '0')", row);
        }
        int count = hsxx.size();
        log(beanName, param.get("gzlslid"), param.get("xmid"));
        return result("0", "推送成功，核税" + count + "条", count);
    }

    /**
     * 项目（该申请人类别）的核税信息；全部已完税时完税状态为 1
     */
    private Map<String, Object> swxx(String xmid, String gxlx) {
        List<Map<String, Object>> hsxx = gxlx == null || gxlx.isEmpty()
                ? list(HSXX + " and xmid = ? order by sqrlb, hsxxid", xmid)
                : list(HSXX + " and xmid = ? and sqrlb = ? order by hsxxid", xmid, gxlx);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("xmid", xmid);
        response.put("wszt", wszt(hsxx));
        response.put("bdcSlHsxxDOList", hsxx);
        return response;
    }

    private static String wszt(List<Map<String, Object>> hsxx) {
        return !hsxx.isEmpty() && hsxx.stream().allMatch(row -> "1".equals(row.get("wszt"))) ? "1" : "0";
    }

    private Map<String, Object> yyzz(String uniscid) {
        List<Map<String, Object>> found = list("select entname as \"entname\", uniscid as \"uniscid\", name as \"name\" from yyzz where uniscid = ?", uniscid);
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("errorCode", found.isEmpty() ? "1" : "0");
        header.put("errorInfo", found.isEmpty() ? "未查询到营业执照：" + uniscid : "");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("message_header", header);
        response.put("message_content", found.isEmpty() ? Collections.emptyMap() : found.get(0));
        return response;
    }

    private void log(String beanName, String gzlslid, String xmid) {
        jdbc.update("insert into jh_ts (tsid, beanname, gzlslid, xmid, tssj) values (?, ?, ?, ?, current_timestamp)",
                UUID.randomUUID().toString().replace("-", ""), beanName, gzlslid, xmid);
    }

    private static Map<String, Object> result(String code, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }

    private List<Map<String, Object>> list(String sql, Object... args) {
        List<Map<String, Object>> rows = new ArrayList<>();
        jdbc.queryForList(sql, args).forEach(row -> rows.add(new LinkedHashMap<>(row)));
        return rows;
    }
}
