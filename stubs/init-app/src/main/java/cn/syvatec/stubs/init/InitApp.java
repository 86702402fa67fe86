package cn.syvatec.stubs.init;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.h2.tools.Server;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for init-app (初始化服务), the platform service that keeps the registration projects (BDC_XM), their rights
 * holders (BDC_QLR), rights (BDC_FDCQ), switches (BDC_CSH_FWKG_SL), history links (BDC_XM_LSGX), house/land matches
 * (BDC_FCTD_PPGX) and the workflow's business data (BDC_YWSJ). It answers the Feign calls of the accept (007),
 * analysis UI (008) and certificate (009) services from its own H2 database, created and filled from init/schema.sql
 * and init/data.sql at each start (settings: init.properties). register-app's stand-in shares this database (the
 * real services share the registration database) through H2's TCP server on init.h2.tcp-port.
 */
@SpringBootApplication
@RestController
@RequestMapping("/init/rest/v1.0")
public class InitApp {

    /** 限制权利：抵押、预告、异议、查封 */
    private static final String[][] XZQL = {{"37", "dyaqList"}, {"96", "ygList"}, {"97", "yyList"}, {"98", "cfList"}};

    private final JdbcTemplate jdbc;

    private final ObjectMapper json = new ObjectMapper();

    public InitApp(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "init");
        SpringApplication.run(InitApp.class, args);
    }

    @Bean(initMethod = "start", destroyMethod = "stop")
    public Server h2TcpServer(@Value("${init.h2.tcp-port}") String port) throws SQLException {
        return Server.createTcpServer("-tcpPort", port);
    }

    // ---- 权利人 ----

    @PostMapping("/bdcQlr/listBdcQlr")
    public List<Map<String, Object>> listBdcQlr(@RequestBody Map<String, Object> qo) {
        List<Object> args = new ArrayList<>();
        StringBuilder where = new StringBuilder(" where 1 = 1");
        for (String key : new String[]{"qlrid", "xmid", "qlrmc", "zjh", "qlrlb"}) {
            if (notBlank(qo.get(key))) {
                where.append(" and ").append(key).append(" = ?");
                args.add(qo.get(key).toString());
            }
        }
        return args.isEmpty() ? Collections.emptyList() : rows("select * from bdc_qlr" + where + " order by xmid, sxh, qlrid", args.toArray());
    }

    /**
     * 组合流程中该权利人对应的各登记小类的记录：insert 为流程每个登记小类的首个项目各一条；update、delete 为流程中
     * 名称、证件号、类别与 qlrid 所指记录相同的记录（每个登记小类一条），update 时带上请求的新值
     */
    @PostMapping("/bdcQlr/listZhBdcQlr")
    public List<Map<String, Object>> listZhBdcQlr(@RequestBody Map<String, Object> obj, @RequestParam(required = false) String czlx) {
        List<Map<String, Object>> result = new ArrayList<>();
        if ("insert".equalsIgnoreCase(czlx)) {
            String gzlslid = gzlslid((String) obj.get("xmid"));
            if (gzlslid == null) {
                return Collections.singletonList(obj);
            }
            for (Map<String, Object> xm : firstXmPerDjxl(rows("select xmid, djxl from bdc_xm where gzlslid = ? order by xmid", gzlslid))) {
                Map<String, Object> qlr = new LinkedHashMap<>(obj);
                qlr.put("xmid", xm.get("xmid"));
                result.add(qlr);
            }
            return result;
        }
        List<Map<String, Object>> stored = rows("select * from bdc_qlr where qlrid = ?", String.valueOf(obj.get("qlrid")));
        if (stored.isEmpty()) {
            return result;
        }
        Map<String, Object> qlr = stored.get(0);
        List<Map<String, Object>> same = rows("select q.*, x.djxl from bdc_qlr q join bdc_xm x on x.xmid = q.xmid"
                        + " where x.gzlslid = ? and q.qlrmc = ? and nvl(q.zjh, '-') = nvl(?, '-') and q.qlrlb = ? order by q.xmid, q.qlrid",
                gzlslid((String) qlr.get("xmid")), qlr.get("qlrmc"), qlr.get("zjh"), qlr.get("qlrlb"));
        for (Map<String, Object> row : firstXmPerDjxl(same)) {
            row.remove("djxl");
            if ("update".equalsIgnoreCase(czlx)) {
                Map<String, Object> changed = new LinkedHashMap<>(obj);
                changed.put("qlrid", row.get("qlrid"));
                changed.put("xmid", row.get("xmid"));
                row.putAll(changed);
            }
            result.add(row);
        }
        return result;
    }

    @DeleteMapping("/bdcQlr/deleteBdcQlrsByQlrxx")
    public void deleteBdcQlrsByQlrxx(@RequestParam(required = false) String qlrmc, @RequestParam(required = false) String zjh,
                                     @RequestParam(required = false) String processInsId, @RequestParam(required = false) String qlrlb,
                                     @RequestParam(required = false) String djxl, @RequestParam(required = false) List<String> xmidList) {
        List<String> xmids = xmidList == null || xmidList.isEmpty() ? xmids(processInsId, djxl) : xmidList;
        if (xmids.isEmpty() || !notBlank(qlrmc)) {
            return;
        }
        List<Object> args = new ArrayList<>(xmids);
        StringBuilder sql = new StringBuilder("delete from bdc_qlr where xmid in (" + marks(xmids.size()) + ") and qlrmc = ?");
        args.add(qlrmc);
        if (notBlank(zjh)) {
            sql.append(" and zjh = ?");
            args.add(zjh);
        }
        if (notBlank(qlrlb)) {
            sql.append(" and qlrlb = ?");
            args.add(qlrlb);
        }
        jdbc.update(sql.toString(), args.toArray());
    }

    /**
     * 流程（登记小类）中该类别的权利人按证件号分组：每组第一条记录与其余记录的项目
     */
    @GetMapping("/bdcQlr/groupQlrYwrByZjh")
    public List<Map<String, Object>> groupQlrYwrByZjh(@RequestParam(required = false) String gzlslid, @RequestParam(required = false) String qlrlb,
                                                      @RequestParam(required = false) String djxl) {
        List<String> xmids = xmids(gzlslid, djxl);
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        if (xmids.isEmpty()) {
            return new ArrayList<>();
        }
        List<Object> args = new ArrayList<>(xmids);
        args.add(qlrlb);
        for (Map<String, Object> qlr : rows("select * from bdc_qlr where xmid in (" + marks(xmids.size()) + ") and qlrlb = ? order by xmid, sxh",
                args.toArray())) {
            Map<String, Object> group = groups.get(qlr.get("zjh"));
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("bdcQlrDO", qlr);
                group.put("otherXmidList", new ArrayList<>());
                groups.put(qlr.get("zjh"), group);
            } else {
                ((List<Object>) group.get("otherXmidList")).add(qlr.get("xmid"));
            }
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * 权利人加入流程（登记小类）的每个项目；没有流程时加入其自己的项目
     */
    @PostMapping("/bdcQlr/insertBatchBdcQlr")
    public List<Map<String, Object>> insertBatchBdcQlr(@RequestBody Map<String, Object> qlr, @RequestParam(required = false) String processInsId,
                                                       @RequestParam(required = false) String djxl) {
        List<String> xmids = notBlank(processInsId) ? xmids(processInsId, djxl) : Collections.singletonList((String) qlr.get("xmid"));
        return insertQlr(qlr, xmids);
    }

    @PostMapping("/bdcQlr/insertBatchBdcQlrByXmids")
    public List<Map<String, Object>> insertBatchBdcQlrByXmids(@RequestBody Map<String, Object> dto) {
        return insertQlr((Map<String, Object>) dto.get("bdcQlrDO"), (List<String>) dto.get("xmidlist"));
    }

    /**
     * jsonStr 的值写入 whereMap（gzlslid、djxl、xmidList、qlrmc、zjh、qlrlb）所指的权利人，返回条数
     */
    @PostMapping("/bdcQlr/updateBatchBdcQlr")
    public int updateBatchBdcQlr(@RequestBody Map<String, Object> qo) throws Exception {
        Map<String, Object> values = json.readValue((String) qo.get("jsonStr"), new TypeReference<Map<String, Object>>() { });
        values.remove("qlrid");
        Map<String, Object> whereMap = (Map<String, Object>) qo.get("whereMap");
        List<Object> args = new ArrayList<>();
        String where = xmWhere(whereMap, args);
        for (String key : new String[]{"qlrmc", "zjh", "qlrlb"}) {
            if (whereMap.get(key) != null) {
                where += " and " + key + " = ?";
                args.add(whereMap.get(key).toString());
            }
        }
        return update("bdc_qlr", values, where, args);
    }

    @PostMapping("/bdcQlr/updateBatchBdcQlr2")
    public List<Map<String, Object>> updateBatchBdcQlr(@RequestBody List<Map<String, Object>> qlrList, @RequestParam(required = false) String gzlslid,
                                                       @RequestParam(required = false) String czlx) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> qlr : qlrList) {
            updateBdcQlr(qlr);
            result.addAll(rows("select * from bdc_qlr where qlrid = ?", qlr.get("qlrid")));
        }
        return result;
    }

    /**
     * 权利人的非空字段写入其记录
     */
    @PostMapping("/bdcQlr/updateBdcQlr")
    public void updateBdcQlr(@RequestBody Map<String, Object> qlr) {
        Map<String, Object> values = new LinkedHashMap<>(qlr);
        values.values().removeIf(java.util.Objects::isNull);
        Object qlrid = values.remove("qlrid");
        update("bdc_qlr", values, " where qlrid = ?", new ArrayList<>(Collections.singletonList(qlrid)));
    }

    // ---- 项目 ----

    @PostMapping("/bdcXm/listBdcXm")
    public List<Map<String, Object>> listBdcXm(@RequestBody Map<String, Object> qo) {
        List<Object> args = new ArrayList<>();
        StringBuilder where = new StringBuilder(" where 1 = 1");
        for (String key : new String[]{"xmid", "gzlslid", "bdcdyh", "ajzt"}) {
            if (notBlank(qo.get(key))) {
                where.append(" and ").append(key).append(" = ?");
                args.add(qo.get(key));
            }
        }
        List<Object> xmidList = (List<Object>) qo.get("xmidList");
        if (xmidList != null && !xmidList.isEmpty()) {
            where.append(" and xmid in (").append(marks(xmidList.size())).append(")");
            args.addAll(xmidList);
        }
        return args.isEmpty() ? Collections.emptyList() : rows("select * from bdc_xm" + where + " order by xmid", args.toArray());
    }

    @GetMapping("/bdcXm/listBdcXmBfxxByGzlslid")
    public List<Map<String, Object>> listBdcXmBfxxByGzlslid(@RequestParam(required = false) String gzlslid) {
        return rows("select xmid, djxl, qllx from bdc_xm where gzlslid = ? order by xmid", gzlslid);
    }

    @GetMapping("/bdcXm/queryFwkgsl")
    public Map<String, Object> queryFwkgsl(@RequestParam(required = false) String xmid) {
        return first(rows("select * from bdc_csh_fwkg_sl where id = ?", xmid));
    }

    /**
     * 同一流程中与该项目证书序号相同的项目
     */
    @GetMapping("/bdcXm/queryZsxmList")
    public List<String> queryZsxmList(@RequestParam(required = false) String xmid) {
        return jdbc.queryForList("select x.xmid from bdc_xm x join bdc_csh_fwkg_sl k on k.id = x.xmid"
                + " where x.gzlslid = (select gzlslid from bdc_xm where xmid = ?) and k.zsxh = (select zsxh from bdc_csh_fwkg_sl where id = ?)"
                + " order by x.xmid", String.class, xmid, xmid);
    }

    // ---- 权利、业务数据、匹配、历史 ----

    /**
     * jsonStr 的值写入 className 所指权利表中 whereMap（gzlslid、djxl、xmidList、xmid）所指项目的权利
     */
    @PostMapping("/bdcQllx/updateBatchBdcQl")
    public int updateBatchBdcQl(@RequestBody Map<String, Object> qo) throws Exception {
        String className = (String) qo.get("className");
        String table = className.substring(className.lastIndexOf('.') + 1).replaceAll("DO$", "")
                .replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
        Map<String, Object> values = json.readValue((String) qo.get("jsonStr"), new TypeReference<Map<String, Object>>() { });
        List<Object> args = new ArrayList<>();
        return update(table, values, xmWhere((Map<String, Object>) qo.get("whereMap"), args), args);
    }

    /**
     * 流程的权利人、义务人、坐落、单元号回写到工作流的业务数据
     */
    @GetMapping("/bdcYwsjHx/saveBdcYwsj")
    public void saveBdcYwsj(@RequestParam(required = false) String gzlslid) {
        List<Map<String, Object>> xmList = rows("select * from bdc_xm where gzlslid = ? order by xmid", gzlslid);
        if (xmList.isEmpty()) {
            return;
        }
        jdbc.update("merge into bdc_ywsj (gzlslid, slbh, qlr, ywr, zl, bdcdyh, gxsj) key (gzlslid) values (?, ?, ?, ?, ?, ?, current_timestamp)",
                gzlslid, xmList.get(0).get("slbh"), names(gzlslid, "1"), names(gzlslid, "2"), join(xmList, "zl"), join(xmList, "bdcdyh"));
    }

    @GetMapping("/bdcPp/queryBdcFctdPpgx")
    public List<Map<String, Object>> queryBdcFctdPpgx(@RequestParam(required = false) String fcxmid) {
        return rows("select * from bdc_fctd_ppgx where fcxmid = ? order by fctdppgxid", fcxmid);
    }

    /**
     * 单元的历史产权（抵押、异议之外的各项目，按登簿时间）
     */
    @GetMapping("/bdcLsgx/getCqList")
    public List<Map<String, Object>> getCqList(@RequestParam(required = false) String bdcdyh) {
        return rows("select xmid as id, qllx, bdcqzh, qlr, slbh, djsj, ajzt from bdc_xm where bdcdyh = ? and qllx not in ('37', '97')"
                + " order by nvl(djsj, date '9999-12-31'), xmid", bdcdyh);
    }

    /**
     * 产权项目之上的限制权利（以其为原项目的抵押、预告、异议、查封），按权利类型分列
     */
    @GetMapping("/bdcLsgx/getAllXzqlList")
    public Map<String, Object> getAllXzqlList(@RequestParam(required = false) String id) {
        Map<String, Object> xzql = new LinkedHashMap<>();
        for (String[] type : XZQL) {
            xzql.put(type[1], rows("select x.xmid as id, x.qllx, x.bdcqzh, x.qlr, x.slbh, x.djsj from bdc_xm_lsgx g join bdc_xm x on x.xmid = g.xmid"
                    + " where g.yxmid = ? and x.qllx = ? order by x.djsj, x.xmid", id, type[0]));
        }
        return xzql;
    }

    // ---- helpers ----

    private List<Map<String, Object>> insertQlr(Map<String, Object> qlr, List<String> xmids) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (String xmid : xmids) {
            Map<String, Object> row = new LinkedHashMap<>(qlr);
            String qlrid = UUID.randomUUID().toString().replace("-", "");
            row.put("qlrid", qlrid);
            row.put("xmid", xmid);
            Map<String, Object> values = columnsOnly("bdc_qlr", row);
            jdbc.update("insert into bdc_qlr (" + String.join(", ", values.keySet()) + ") values (" + marks(values.size()) + ")",
                    values.values().toArray());
            result.addAll(rows("select * from bdc_qlr where qlrid = ?", qlrid));
        }
        return result;
    }

    /**
     * whereMap 的 gzlslid、djxl、xmidList、xmid 所指项目的条件
     */
    private String xmWhere(Map<String, Object> whereMap, List<Object> args) {
        StringBuilder where = new StringBuilder(" where 1 = 1");
        if (whereMap.get("gzlslid") != null) {
            where.append(" and xmid in (select xmid from bdc_xm where gzlslid = ?");
            args.add(whereMap.get("gzlslid"));
            if (whereMap.get("djxl") != null) {
                where.append(" and djxl = ?");
                args.add(whereMap.get("djxl"));
            }
            where.append(")");
        }
        List<Object> xmidList = (List<Object>) whereMap.get("xmidList");
        if (xmidList != null && !xmidList.isEmpty()) {
            where.append(" and xmid in (").append(marks(xmidList.size())).append(")");
            args.addAll(xmidList);
        }
        if (whereMap.get("xmid") != null) {
            where.append(" and xmid = ?");
            args.add(whereMap.get("xmid"));
        }
        return where.toString();
    }

    private int update(String table, Map<String, Object> values, String where, List<Object> whereArgs) {
        Map<String, Object> set = columnsOnly(table, values);
        if (set.isEmpty() || where.equals(" where 1 = 1")) {
            return 0;
        }
        List<Object> args = new ArrayList<>(set.values());
        args.addAll(whereArgs);
        return jdbc.update("update " + table + " set " + String.join(" = ?, ", set.keySet()) + " = ?" + where, args.toArray());
    }

    /**
     * 只取表中有的列（列名即字段名）
     */
    private Map<String, Object> columnsOnly(String table, Map<String, Object> values) {
        Set<String> columns = new LinkedHashSet<>(jdbc.queryForList(
                "select lower(column_name) from information_schema.columns where lower(table_name) = ?", String.class, table));
        Map<String, Object> result = new LinkedHashMap<>();
        values.forEach((key, value) -> {
            if (columns.contains(key.toLowerCase(Locale.ROOT))) {
                result.put(key.toLowerCase(Locale.ROOT), value);
            }
        });
        return result;
    }

    private List<String> xmids(String gzlslid, String djxl) {
        return notBlank(djxl)
                ? jdbc.queryForList("select xmid from bdc_xm where gzlslid = ? and djxl = ? order by xmid", String.class, gzlslid, djxl)
                : jdbc.queryForList("select xmid from bdc_xm where gzlslid = ? order by xmid", String.class, gzlslid);
    }

    private String gzlslid(String xmid) {
        List<String> list = jdbc.queryForList("select gzlslid from bdc_xm where xmid = ?", String.class, xmid);
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<Map<String, Object>> firstXmPerDjxl(List<Map<String, Object>> rows) {
        Map<Object, Map<String, Object>> first = new LinkedHashMap<>();
        rows.forEach(row -> first.putIfAbsent(row.get("djxl"), row));
        return new ArrayList<>(first.values());
    }

    private String names(String gzlslid, String qlrlb) {
        return String.join(",", jdbc.queryForList("select qlrmc from bdc_qlr q join bdc_xm x on x.xmid = q.xmid where x.gzlslid = ? and q.qlrlb = ?"
                + " group by qlrmc order by min(q.sxh), qlrmc", String.class, gzlslid, qlrlb));
    }

    private static String join(List<Map<String, Object>> rows, String key) {
        Set<String> values = new LinkedHashSet<>();
        rows.forEach(row -> {
            if (row.get(key) != null) {
                values.add(row.get(key).toString());
            }
        });
        return String.join(",", values);
    }

    /**
     * 列名小写即 JSON 的字段名
     */
    private List<Map<String, Object>> rows(String sql, Object... args) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : jdbc.queryForList(sql, args)) {
            Map<String, Object> lower = new LinkedHashMap<>();
            row.forEach((key, value) -> lower.put(key.toLowerCase(Locale.ROOT), value));
            result.add(lower);
        }
        return result;
    }

    private static String marks(int n) {
        return String.join(", ", Collections.nCopies(n, "?"));
    }

    private static boolean notBlank(Object value) {
        return value != null && !value.toString().trim().isEmpty();
    }

    private static Map<String, Object> first(List<Map<String, Object>> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
