package cn.syvatec.stubs.analysis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Stands for analysis-app (查询统计服务), the platform service behind the query and statistics pages: housing,
 * public-information, unit and certificate queries, certificate and print-number statistics, the operation log,
 * restriction status, files and its settings. It answers the analysis UI's (008) Feign clients under
 * /realestate-analysis/rest/v1.0 from its own H2 database, created and filled from analysis/schema.sql and
 * analysis/data.sql at each start (settings: analysis.properties).
 */
@SpringBootApplication
public class AnalysisApp {

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "analysis");
        SpringApplication.run(AnalysisApp.class, args);
    }

    /**
     * A Spring Data page as JSON (content, number, size, totalElements, ...), page numbers from 0.
     */
    static Map<String, Object> page(JdbcTemplate jdbc, String select, String where, String orderBy, List<Object> args,
                                    int page, int size) {
        Integer total = jdbc.queryForObject("select count(*) from (" + select + where + ")", Integer.class, args.toArray());
        List<Object> window = new ArrayList<>(args);
        window.add(page * size);
        window.add(page * size + size);
        List<Map<String, Object>> content = jdbc.queryForList("select * from (select t.*, rownum rn from (" + select + where
                + orderBy + ") t) where rn > ? and rn <= ?", window.toArray());
        content.forEach(row -> row.remove("RN"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("content", content);
        result.put("number", page);
        result.put("size", size);
        result.put("totalElements", total);
        result.put("totalPages", size == 0 ? 0 : (total + size - 1) / size);
        result.put("numberOfElements", content.size());
        result.put("sort", new ArrayList<>());
        return result;
    }

    /**
     * Adds "and column = ?" (or "like ?" with % around the value) when the value is not blank.
     */
    static void filter(StringBuilder where, List<Object> args, String column, Object value, boolean like) {
        if (value != null && !value.toString().trim().isEmpty()) {
            where.append(" and ").append(column).append(like ? " like ?" : " = ?");
            args.add(like ? "%" + value + "%" : value);
        }
    }
}
