package cn.syvatec.stubs.analysis;

import static cn.syvatec.stubs.analysis.AnalysisApp.filter;
import static cn.syvatec.stubs.analysis.AnalysisApp.page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stands for analysis-app's statistics: certificates made (缮证统计, counted by a type or listed) and the use of
 * certificate print numbers (证书印制号使用情况).
 */
@RestController
@RequestMapping("/realestate-analysis/rest/v1.0")
public class CountController {

    /**
     * 缮证统计的分组：type -> 列
     */
    private static final Map<String, String> SZTJ_TYPES = new HashMap<>();

    static {
        SZTJ_TYPES.put("szr", "z.szr");
        SZTJ_TYPES.put("fzr", "z.fzr");
        SZTJ_TYPES.put("qxdm", "z.qxdm");
        SZTJ_TYPES.put("zslx", "z.zslx");
        SZTJ_TYPES.put("djlx", "x.djlx");
        SZTJ_TYPES.put("qllx", "x.qllx");
    }

    private static final String ZS = " from bdc_zs z join bdc_xm x on x.xmid = z.xmid";

    private static final String YZH = "select yzhid as \"yzhid\", zsid as \"zsid\", nf as \"nf\", qxdm as \"qxdm\", zslx as \"zslx\","
            + " qzysxlh as \"qzysxlh\", syqk as \"syqk\", cjr as \"cjr\", to_char(cjsj, 'yyyy-MM-dd') as \"cjsj\", lqr as \"lqr\","
            + " lqbm as \"lqbm\" from bdc_yzh";

    private final JdbcTemplate jdbc;

    public CountController(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /**
     * 缮证时间在 kssj 至 jzsj（yyyy-MM-dd，含当日）之间、且合乎其余条件的证书
     */
    private static String sztjWhere(Map<String, Object> qo, List<Object> args) {
        StringBuilder where = new StringBuilder(" where 1 = 1");
        if (qo.get("kssj") != null && !qo.get("kssj").toString().isEmpty()) {
            where.append(" and z.szsj >= to_date(?, 'yyyy-MM-dd')");
            args.add(qo.get("kssj"));
        }
        if (qo.get("jzsj") != null && !qo.get("jzsj").toString().isEmpty()) {
            where.append(" and z.szsj < to_date(?, 'yyyy-MM-dd') + 1");
            args.add(qo.get("jzsj"));
        }
        filter(where, args, "z.qxdm", qo.get("qxdm"), false);
        filter(where, args, "z.zslx", qo.get("zslx"), false);
        filter(where, args, "z.szr", qo.get("szr"), false);
        filter(where, args, "x.djlx", qo.get("djlx"), false);
        filter(where, args, "x.qllx", qo.get("qllx"), false);
        return where.toString();
    }

    @PostMapping("/sztj/listSztjByType")
    public List<Map<String, Object>> listSztjByType(@RequestParam(required = false) String type, @RequestBody Map<String, Object> qo) {
        String column = SZTJ_TYPES.get(type);
        if (column == null) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "统计类型应为 " + SZTJ_TYPES.keySet());
        }
        List<Object> args = new ArrayList<>();
        return jdbc.queryForList("select " + column + " as \"mc\", count(*) as \"sl\"" + ZS + sztjWhere(qo, args)
                + " group by " + column + " order by " + column, args.toArray());
    }

    @PostMapping("/sztj/listSztjMx")
    public Map<String, Object> listSztjMx(@RequestBody Map<String, Object> qo, @RequestParam(defaultValue = "0") int page,
                                          @RequestParam(defaultValue = "10") int size) {
        List<Object> args = new ArrayList<>();
        String select = "select z.zsid as \"zsid\", z.zslx as \"zslx\", z.bdcqzh as \"bdcqzh\", z.nf as \"nf\", z.zhlsh as \"zhlsh\","
                + " z.qxdm as \"qxdm\", x.djlx as \"djlx\", x.qllx as \"qllx\", z.szr as \"szr\", to_char(z.szsj, 'yyyy-MM-dd') as \"szsj\","
                + " z.fzr as \"fzr\", z.lzr as \"lzr\"" + ZS;
        return page(jdbc, select, sztjWhere(qo, args), " order by z.szsj, z.zsid", args, page, size);
    }

    private static String yzhWhere(Map<String, Object> qo, List<Object> args) {
        StringBuilder where = new StringBuilder(" where 1 = 1");
        filter(where, args, "nf", qo.get("nf"), false);
        filter(where, args, "qxdm", qo.get("qxdm"), false);
        filter(where, args, "zslx", qo.get("zslx"), false);
        filter(where, args, "syqk", qo.get("syqk"), false);
        filter(where, args, "qzysxlh", qo.get("qzysxlh"), true);
        filter(where, args, "lqr", qo.get("lqr"), false);
        filter(where, args, "lqbm", qo.get("lqbm"), false);
        return where.toString();
    }

    /**
     * 合乎条件的印制号按使用情况（syqk）计数
     */
    @PostMapping("/zsyzhtj/listZsyzhSyqk")
    public List<Map<String, Object>> listZsyzhSyqk(@RequestBody Map<String, Object> qo) {
        List<Object> args = new ArrayList<>();
        return jdbc.queryForList("select syqk as \"syqk\", count(*) as \"sl\" from bdc_yzh" + yzhWhere(qo, args)
                + " group by syqk order by syqk", args.toArray());
    }

    @PostMapping("/zsyzhtj/listZsyzhPage")
    public Map<String, Object> listZsyzhPage(@RequestBody Map<String, Object> qo, @RequestParam(defaultValue = "0") int page,
                                             @RequestParam(defaultValue = "10") int size) {
        List<Object> args = new ArrayList<>();
        return page(jdbc, YZH, yzhWhere(qo, args), " order by qzysxlh", args, page, size);
    }
}
