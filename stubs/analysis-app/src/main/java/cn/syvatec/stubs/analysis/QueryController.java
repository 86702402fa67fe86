package cn.syvatec.stubs.analysis;

import static cn.syvatec.stubs.analysis.AnalysisApp.filter;
import static cn.syvatec.stubs.analysis.AnalysisApp.page;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stands for analysis-app's queries: housing (住房查询, with its export), public information (信息公开查询), units
 * (不动产单元), certificates (不动产权证书), a project's unit number and the restriction status (限制状态) of projects.
 */
@RestController
@RequestMapping("/realestate-analysis/rest/v1.0")
public class QueryController {

    private static final String XM = "select xmid as \"xmid\", gzlslid as \"gzlslid\", bdcdyh as \"bdcdyh\", bdclx as \"bdclx\","
            + " qlr as \"qlr\", qlrzjh as \"qlrzjh\", ywr as \"ywr\", ywrzjh as \"ywrzjh\", zl as \"zl\", bdcqzh as \"bdcqzh\","
            + " ycqzh as \"ycqzh\", mj as \"mj\", yt as \"yt\", sqlx as \"sqlx\", jyjg as \"jyjg\", to_char(djsj, 'yyyy-MM-dd') as \"djsj\","
            + " qszt as \"qszt\", (select max(zslx) from bdc_zs z where z.xmid = x.xmid) as \"zslx\" from bdc_xm x";

    private final JdbcTemplate jdbc;
    private final ObjectMapper json = new ObjectMapper();

    @Value("${analysis.areacode}")
    private String areacode;

    public QueryController(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /**
     * 住房：本区县（analysis.areacode）的现势房屋权利
     */
    private StringBuilder zfcxWhere(List<Object> args) {
        StringBuilder where = new StringBuilder(" where bdclx = '2' and qszt = 1");
        filter(where, args, "qxdm", areacode, false);
        return where;
    }

    @PostMapping("/bdcZfcx/listZfcxByPage")
    public Map<String, Object> listZfcxByPage(@RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size,
                                              @RequestBody Map<String, Object> qo) {
        List<Object> args = new ArrayList<>();
        Map<String, Object> result = page(jdbc, XM, zfcxWhere(args).toString(), " order by xmid", args, page, size);
        withXzzt(qo.get("queryXzzt"), (List<Map<String, Object>>) result.get("content"));
        return result;
    }

    /**
     * queryTotal: 只回总数；否则回从第 startNum 条（从 1 开始）起的 sourceSize 条。其他区县带着本服务发的令牌来查
     */
    @PostMapping("/bdcZfcx/listZfcxByNum")
    public Map<String, Object> listZfcxByNum(@RequestHeader(value = HttpHeaders.AUTHORIZATION, required = false) String authorization,
                                             @RequestBody Map<String, Object> qo) {
        if (authorization != null && !ServiceController.TOKENS.contains(authorization.replaceFirst("(?i)^Bearer ", ""))) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED);
        }
        List<Object> args = new ArrayList<>();
        String where = zfcxWhere(args).toString();
        Map<String, Object> result = new LinkedHashMap<>();
        if (Boolean.TRUE.equals(qo.get("queryTotal"))) {
            result.put("total", jdbc.queryForObject("select count(*) from bdc_xm x" + where, Integer.class, args.toArray()));
            return result;
        }
        int size = number(qo.get("sourceSize"), 10);
        int start = Math.max(number(qo.get("startNum"), 1), 1);
        Map<String, Object> page = page(jdbc, XM, where, " order by xmid", args, 0, start - 1 + size);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) page.get("content");
        rows = rows.subList(Math.min(start - 1, rows.size()), rows.size());
        withXzzt(qo.get("queryXzzt"), rows);
        result.put("total", page.get("totalElements"));
        result.put("data", rows);
        return result;
    }

    /**
     * 导出：所选项目（xmidList，空则本区县全部住房）写成 CSV 文件存入文件表（type export），回文件名与条数
     */
    @PostMapping("/bdcZfcx/zfcxExport")
    public Map<String, Object> zfcxExport(@RequestBody Map<String, Object> qo) {
        List<Object> args = new ArrayList<>();
        StringBuilder where = zfcxWhere(args);
        List<?> xmids = qo.get("xmidList") instanceof List ? (List<?>) qo.get("xmidList") : Collections.emptyList();
        if (!xmids.isEmpty()) {
            where.append(" and xmid in (").append(String.join(",", Collections.nCopies(xmids.size(), "?"))).append(")");
            args.addAll(xmids);
        }
        List<Map<String, Object>> rows = jdbc.queryForList(XM + where + " order by xmid", args.toArray());
        StringBuilder csv = new StringBuilder("不动产单元号,权利人,权利人证件号,坐落,不动产权证号,面积,用途,登记时间\n");
        for (Map<String, Object> row : rows) {
            csv.append(String.join(",", cell(row.get("bdcdyh")), cell(row.get("qlr")), cell(row.get("qlrzjh")), cell(row.get("zl")),
                    cell(row.get("bdcqzh")), cell(row.get("mj")), cell(row.get("yt")), cell(row.get("djsj")))).append('\n');
        }
        String fileName = qo.get("fileName") != null ? qo.get("fileName") + ".csv"
                : "zfcx-" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".csv";
        jdbc.update("insert into bdc_file (file_name, type, content, scsj) values (?, 'export', ?, current_timestamp)",
                fileName, csv.toString().getBytes(StandardCharsets.UTF_8));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("fileName", fileName);
        result.put("type", "export");
        result.put("count", rows.size());
        return result;
    }

    @PostMapping("/bdcXxgkcx/listXxgkcxByPage")
    public Map<String, Object> listXxgkcxByPage(@RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size,
                                                @RequestBody Map<String, Object> qo) {
        Map<String, Object> result = page(jdbc, XM, " where qszt = 1", " order by xmid", new ArrayList<>(), page, size);
        withXzzt(qo.get("queryXzzzt"), (List<Map<String, Object>>) result.get("content"));
        return result;
    }

    /**
     * 信息公开的明细：全部现势权利及其限制状态
     */
    @PostMapping("/bdcXxgkcx/exportDetailList")
    public List<Map<String, Object>> exportDetailList(@RequestBody Map<String, Object> qo) {
        List<Map<String, Object>> rows = jdbc.queryForList(XM + " where qszt = 1 order by xmid");
        withXzzt(true, rows);
        return rows;
    }

    @GetMapping("/bdcdyXxCx/listBdcdyByPage")
    public Map<String, Object> listBdcdyByPage(@RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size,
                                               @RequestParam(required = false) String paramJson) throws IOException {
        Map<?, ?> qo = paramJson == null || "null".equals(paramJson) ? Collections.emptyMap() : json.readValue(paramJson, Map.class);
        StringBuilder where = new StringBuilder(" where qszt in (0, 1)");
        List<Object> args = new ArrayList<>();
        filter(where, args, "bdcdyh", qo.get("bdcdyh"), true);
        filter(where, args, "qlr", qo.get("qlr"), true);
        filter(where, args, "zl", qo.get("zl"), true);
        Map<String, Object> result = page(jdbc, XM, where.toString(), " order by bdcdyh, xmid", args, page, size);
        withXzzt(true, (List<Map<String, Object>>) result.get("content"));
        return result;
    }

    @PostMapping("/bdcqzsCx/listBdcqzscxByPage")
    public Map<String, Object> listBdcqzscxByPage(@RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size,
                                                  @RequestBody Map<String, Object> qo) {
        String select = "select x.xmid as \"xmid\", x.gzlslid as \"gzlslid\", z.zsid as \"zsid\", z.zslx as \"zslx\", x.bdcdyh as \"bdcdyh\","
                + " x.zl as \"zl\", x.qlr as \"qlr\", x.qlrzjh as \"qlrzjh\", x.ywr as \"ywr\", x.ywrzjh as \"ywrzjh\", z.bdcqzh as \"bdcqzh\","
                + " x.ycqzh as \"ycqzh\", to_char(x.djsj, 'yyyy-MM-dd') as \"djsj\", x.qszt as \"qszt\" from bdc_zs z join bdc_xm x on x.xmid = z.xmid";
        StringBuilder where = new StringBuilder(" where 1 = 1");
        List<Object> args = new ArrayList<>();
        filter(where, args, "z.bdcqzh", qo.get("bdcqzh"), true);
        filter(where, args, "x.bdcdyh", qo.get("bdcdyh"), false);
        filter(where, args, "x.qlr", qo.get("qlr"), true);
        filter(where, args, "x.qlrzjh", qo.get("qlrzjh"), false);
        filter(where, args, "x.ywr", qo.get("ywr"), true);
        filter(where, args, "x.ywrzjh", qo.get("ywrzjh"), false);
        filter(where, args, "x.zl", qo.get("zl"), true);
        Map<String, Object> result = page(jdbc, select, where.toString(), " order by z.zsid", args, page, size);
        withXzzt(true, (List<Map<String, Object>>) result.get("content"));
        return result;
    }

    @GetMapping("/bdcXmxx/queryBdcdyhByXmid")
    public String queryBdcdyhByXmid(@RequestParam(required = false) String xmid) {
        List<String> list = jdbc.queryForList("select bdcdyh from bdc_xm where xmid = ?", String.class, xmid);
        return list.isEmpty() ? null : list.get(0);
    }

    @GetMapping("/bdcXzzt/getXzztByXmid")
    public Map<String, Object> getXzztByXmid(@RequestParam(required = false) String xmid) {
        return xzzt(xmid, queryBdcdyhByXmid(xmid));
    }

    @GetMapping("/bdcXzzt/getXsXzztByXmidList")
    public List<Map<String, Object>> getXsXzztByXmidList(@RequestParam(required = false) List<String> xmidList) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (xmidList != null) {
            xmidList.forEach(xmid -> list.add(getXzztByXmid(xmid)));
        }
        return list;
    }

    /**
     * 单元的现势限制权利：查封、抵押、异议、锁定
     */
    private Map<String, Object> xzzt(String xmid, String bdcdyh) {
        List<String> types = jdbc.queryForList("select xzlx from bdc_xzql where bdcdyh = ? and qszt = 1", String.class, bdcdyh);
        Map<String, Object> xzzt = new LinkedHashMap<>();
        xzzt.put("xmid", xmid);
        xzzt.put("bdcdyh", bdcdyh);
        for (String type : new String[]{"cf", "dya", "yy", "sd"}) {
            xzzt.put(type, types.contains(type));
        }
        return xzzt;
    }

    private void withXzzt(Object queryXzzt, List<Map<String, Object>> rows) {
        if (Boolean.TRUE.equals(queryXzzt)) {
            rows.forEach(row -> row.put("xzzt", xzzt((String) row.get("xmid"), (String) row.get("bdcdyh"))));
        }
    }

    private static int number(Object value, int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    private static String cell(Object value) {
        return value == null ? "" : "\"" + value.toString().replace("\"", "\"\"") + "\"";
    }
}
