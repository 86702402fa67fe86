package cn.syvatec.stubs.sharding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the sharding server's paged index query that the platform's v2 queries (QueryIndexServiceImpl) post to
 * sharding.server.url: a JSON QueryIndexReq naming the index table (indexName, one of the sy_* tables of
 * sharding-server/schema-index.sql), exact matches (matchMap: column -> value), date ranges (rangeMap: column ->
 * [{kssj, jssj}], kssj inclusive, jssj exclusive, yyyy-MM-dd), the page (0-based) and its size, and an optional SQL
 * text (statement) that replaces the table as the query's source. It answers {rows, records}: the page's rows and
 * the number of rows matched. Names that are not columns of the table are left out of the conditions.
 */
@RestController
public class IndexQueryController {

    private final JdbcTemplate jdbc;

    public IndexQueryController(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @PostMapping("/queryIndexByPage")
    @SuppressWarnings("unchecked")
    public Map<String, Object> queryIndexByPage(@RequestBody Map<String, Object> req) {
        String table = String.valueOf(req.get("indexName")).toUpperCase(Locale.ROOT);
        Set<String> columns = new TreeSet<>(jdbc.queryForList(
                "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = ?", String.class, table));
        if (columns.isEmpty()) {
            throw new IllegalArgumentException("no index table " + req.get("indexName"));
        }
        Object statement = req.get("statement");
        String source = statement != null && !String.valueOf(statement).trim().isEmpty()
                ? "(" + statement + ")" : table;
        StringBuilder where = new StringBuilder(" WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        Map<String, Object> match = (Map<String, Object>) req.get("matchMap");
        if (match != null) {
            for (Map.Entry<String, Object> e : match.entrySet()) {
                String column = e.getKey().toUpperCase(Locale.ROOT);
                if (columns.contains(column) && e.getValue() != null) {
                    where.append(" AND T.").append(column).append(" = ?");
                    args.add(e.getValue());
                }
            }
        }
        Map<String, List<Map<String, String>>> range = (Map<String, List<Map<String, String>>>) req.get("rangeMap");
        if (range != null) {
            for (Map.Entry<String, List<Map<String, String>>> e : range.entrySet()) {
                String column = e.getKey().toUpperCase(Locale.ROOT);
                if (!columns.contains(column) || e.getValue() == null) {
                    continue;
                }
                for (Map<String, String> bounds : e.getValue()) {
                    if (bounds.get("kssj") != null && !bounds.get("kssj").isEmpty()) {
                        where.append(" AND T.").append(column).append(" >= TO_DATE(?, 'yyyy-mm-dd')");
                        args.add(bounds.get("kssj"));
                    }
                    if (bounds.get("jssj") != null && !bounds.get("jssj").isEmpty()) {
                        where.append(" AND T.").append(column).append(" < TO_DATE(?, 'yyyy-mm-dd')");
                        args.add(bounds.get("jssj"));
                    }
                }
            }
        }
        int page = req.get("page") == null ? 0 : ((Number) req.get("page")).intValue();
        int size = req.get("size") == null ? 10 : ((Number) req.get("size")).intValue();
        Map<String, Object> resp = new HashMap<>();
        resp.put("records", jdbc.queryForObject("SELECT COUNT(1) FROM " + source + " T" + where, Integer.class, args.toArray()));
        String order = columns.contains("ID") ? " ORDER BY T.ID" : "";
        List<Object> pageArgs = new ArrayList<>(args);
        pageArgs.add(page * size);
        pageArgs.add(size);
        resp.put("rows", jdbc.queryForList("SELECT T.* FROM " + source + " T" + where + order + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                pageArgs.toArray()));
        return resp;
    }
}
