/*
 * Takes the print data-source SQL from the first configuration entry and runs it through Spring's
 * NamedParameterJdbcTemplate. Before the query runs, each #{name} placeholder becomes a :name
 * named parameter, which is bound from parentData. The first result row comes back with
 * lower-cased column keys, or null when there is no SQL or no row.
 */
package cn.syvatec.realestate.common.core.service;

import cn.syvatec.realestate.common.core.domain.BdcDysjPzDO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * 打印数据配置的实现：数据源 SQL 中的 #{name} 作为命名参数绑定
 */
public class BdcDysjPzServiceImpl implements BdcDysjPzService {

    private final NamedParameterJdbcTemplate jdbc;

    /**
     * Builds the template once over the given DataSource and reuses it for every query.
     */
    public BdcDysjPzServiceImpl(DataSource dataSource) {
        this.jdbc = new NamedParameterJdbcTemplate(dataSource);
    }

    @Override
    public Map<String, Object> queryPrintDatasList(Map<String, String> parentData, String mapperName, List<BdcDysjPzDO> bdcDysjPzDOList) {
        // A null or empty list, or a blank dysjy on the first entry, ends the call with null
        // before any SQL runs. Later entries are never consulted.
        if (bdcDysjPzDOList == null || bdcDysjPzDOList.isEmpty() || StringUtils.isBlank(bdcDysjPzDOList.get(0).getDysjy())) {
            return null;
        }
        // Example: "where xmid = #{ xmid }" becomes "where xmid = :xmid". Spaces inside the braces
        // are dropped, and only word characters count as a name.
        String sql = bdcDysjPzDOList.get(0).getDysjy().replaceAll("#\\{\\s*(\\w+)\\s*}", ":$1");
        // Every :name must have a matching key in parentData, otherwise Spring rejects the query
        // because no value was supplied.
        List<Map<String, Object>> rows = jdbc.queryForList(sql, new MapSqlParameterSource(parentData));
        if (rows.isEmpty()) {
            return null;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        // Keeps only the first row even when more come back. LinkedHashMap preserves column order,
        // and lower-casing turns a column reported as XMID into the key xmid. Two columns
        // differing only in case collapse into one key, and the later value wins.
        rows.get(0).forEach((k, v) -> row.put(k.toLowerCase(), v));
        return row;
    }
}
