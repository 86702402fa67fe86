/*
 * Runs mapper statements through one MyBatis session and pages any select statement without a
 * hand-written paged copy. selectPaging reads the total from a count statement and then, only if
 * rows lie past the offset, the page itself. Both statements are derived from the named one and
 * added to the session's Configuration on first use. Their SqlSource, PagedSql, builds the
 * original SQL against the caller's parameter, rewrites it with the dialect and rebinds its
 * values, so derived statements take a Paging holder. The dialect name is given or read once from
 * the database.
 */
package cn.syvatec.realestate.core.support.mybatis.page.repository;

import cn.syvatec.realestate.core.support.mybatis.page.dialect.AbstractDialect;
import cn.syvatec.realestate.core.support.mybatis.page.dialect.DatabaseDialectShortName;
import cn.syvatec.realestate.core.support.mybatis.page.helper.AbstractDialectHelper;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.model.PageImpl;
import org.apache.ibatis.executor.keygen.NoKeyGenerator;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * {@link Repo} on a MyBatis session. A paged query runs the named statement twice, cut to the page and wrapped in
 * a count, by the dialect of the database in use (given, or read from the connection).
 */
public class Repository implements Repo {

    private final SqlSession sqlSession;

    /**
     * Null when not given, until the first paged query, when dialect() reads it from the database.
     * It is volatile so other threads see the result; threads that race may each detect it, with
     * the same result.
     */
    private volatile DatabaseDialectShortName dialectName;

    public Repository(SqlSession sqlSession) {
        this(sqlSession, null);
    }

    public Repository(SqlSession sqlSession, DatabaseDialectShortName dialectName) {
        this.sqlSession = sqlSession;
        this.dialectName = dialectName;
    }

    @Override
    public <T> T selectOne(String statement, Object parameter) {
        return sqlSession.selectOne(statement, parameter);
    }

    @Override
    public <E> List<E> selectList(String statement, Object parameter) {
        return sqlSession.selectList(statement, parameter);
    }

    /**
     * page counts from 0.
     */
    @Override
    public <T> Page<T> selectPaging(String statement, Object parameter, int page, int pageSize) {
        // PageRequest counts from 0 too: page 1 of size 10 covers rows 11 to 20.
        return selectPaging(statement, parameter, new PageRequest(page, pageSize));
    }

    @Override
    public <T> Page<T> selectPaging(String statement, Object parameter, Pageable pageable) {
        return selectPaging(statement, parameter, pageable, null);
    }

    /**
     * countSqlId, when given, names the statement that counts the rows; else the statement's own SQL is counted.
     */
    @Override
    public <T> Page<T> selectPaging(String statement, Object parameter, Pageable pageable, String countSqlId) {
        MappedStatement query = sqlSession.getConfiguration().getMappedStatement(statement);
        int offset = pageable.getPageNumber() * pageable.getPageSize();
        Number total;
        if (countSqlId != null) {
            // A named count statement gets the caller's parameter as is, not a Paging, and must
            // return a Number.
            total = sqlSession.selectOne(countSqlId, parameter);
        } else {
            total = sqlSession.selectOne(derived(query, true), new Paging(parameter, 0, 0));
        }
        // A null count is taken as 0, and the page query is skipped when no row lies at or past
        // the offset: with 25 rows, page 3 of size 10 has offset 30 and returns an empty list at
        // once.
        List<T> rows = total == null || total.intValue() <= offset ? Collections.<T>emptyList()
                : sqlSession.<T>selectList(derived(query, false), new Paging(parameter, offset, pageable.getPageSize()));
        return new PageImpl<>(rows, total == null ? 0 : total.intValue(), pageable);
    }

    @Override
    public <K, V> Map<K, V> selectMap(String statement, Object parameter, String mapKey) {
        return sqlSession.selectMap(statement, parameter, mapKey);
    }

    @Override
    public int insert(String statement, Object parameter) {
        return sqlSession.insert(statement, parameter);
    }

    @Override
    public int update(String statement, Object parameter) {
        return sqlSession.update(statement, parameter);
    }

    @Override
    public int delete(String statement, Object parameter) {
        return sqlSession.delete(statement, parameter);
    }

    /**
     * The statement that runs query's SQL cut to a page, or counted; registered beside it on first use.
     */
    private String derived(MappedStatement query, boolean count) {
        Configuration configuration = sqlSession.getConfiguration();
        // One derived statement per query and kind, reused by later calls: an id x becomes x!count
        // or x!page.
        String id = query.getId() + (count ? "!count" : "!page");
        if (configuration.hasStatement(id, false)) {
            return id;
        }
        // Checked again under the Configuration's lock, since two threads can both miss the first
        // check and MyBatis refuses the same statement id twice.
        synchronized (configuration) {
            if (!configuration.hasStatement(id, false)) {
                List<ResultMap> resultMaps = query.getResultMaps();
                if (count) {
                    // An empty result map of type Long, so the single count column is read as a
                    // Long.
                    resultMaps = new ArrayList<>();
                    resultMaps.add(new ResultMap.Builder(configuration, id + "-result", Long.class,
                            new ArrayList<ResultMapping>(), false).build());
                }
                // Keeps the query's command type, result maps, fetch settings, timeout and
                // database id, but generates no keys; PagedSql builds the SQL again on every run.
                MappedStatement.Builder builder = new MappedStatement.Builder(configuration, id,
                        new PagedSql(query, count), query.getSqlCommandType())
                        .resultMaps(resultMaps).resultSetType(query.getResultSetType())
                        .fetchSize(query.getFetchSize()).timeout(query.getTimeout())
                        .keyGenerator(NoKeyGenerator.INSTANCE).databaseId(query.getDatabaseId());
                configuration.addMappedStatement(builder.build());
            }
        }
        return id;
    }

    private AbstractDialect dialect() {
        if (dialectName == null) {
            dialectName = detect(sqlSession.getConfiguration().getEnvironment());
        }
        return AbstractDialectHelper.getDialect(dialectName);
    }

    /**
     * The dialect of the session's database; H2 follows its compatibility mode, and anything unknown is taken for
     * Oracle.
     */
    private static DatabaseDialectShortName detect(Environment environment) {
        // With nothing to ask, Oracle is chosen, as for any unrecognised database.
        if (environment == null || environment.getDataSource() == null) {
            return DatabaseDialectShortName.ORACLE;
        }
        try (Connection connection = environment.getDataSource().getConnection()) {
            DatabaseMetaData meta = connection.getMetaData();
            // A fixed locale keeps the lower-casing independent of the default one; String.valueOf
            // turns a null URL into "null" instead of failing.
            String product = meta.getDatabaseProductName().toLowerCase(Locale.ENGLISH);
            String url = String.valueOf(meta.getURL()).toLowerCase(Locale.ENGLISH);
            // H2 reports its own product name, so its compatibility mode is read from the URL:
            // with MODE=Oracle neither test matches and Oracle is chosen.
            if (product.contains("mysql") || product.contains("mariadb") || url.contains("mode=mysql")) {
                return DatabaseDialectShortName.MYSQL;
            }
            if (product.contains("sql server") || url.contains("mode=mssqlserver")) {
                return DatabaseDialectShortName.SQLSERVER;
            }
            return DatabaseDialectShortName.ORACLE;
        } catch (SQLException e) {
            throw new IllegalStateException("cannot read the database product", e);
        }
    }

    /**
     * The parameter of a paged query with the page wanted.
     */
    private static final class Paging {

        final Object parameter;

        /**
         * Rows to skip and the most rows to return; both are 0 for a count, which ignores them.
         */
        final int offset;

        final int limit;

        Paging(Object parameter, int offset, int limit) {
            this.parameter = parameter;
            this.offset = offset;
            this.limit = limit;
        }
    }

    /**
     * The query's SQL, with its values bound as they would be for the query itself, paged or counted.
     */
    private final class PagedSql implements SqlSource {

        private final MappedStatement query;

        private final boolean count;

        PagedSql(MappedStatement query, boolean count) {
            this.query = query;
            this.count = count;
        }

        @Override
        public BoundSql getBoundSql(Object parameterObject) {
            // Derived statements run only with the Paging that selectPaging builds.
            Paging paging = (Paging) parameterObject;
            Configuration configuration = query.getConfiguration();
            // Building the query's own BoundSql evaluates its dynamic SQL, such as if and foreach,
            // against the caller's parameter, giving the SQL and mappings the query itself would
            // run.
            BoundSql original = query.getBoundSql(paging.parameter);
            String sql = count ? dialect().getCountString(original.getSql())
                    : dialect().getLimitString(original.getSql(), paging.offset, paging.limit);
            List<ParameterMapping> mappings = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            MetaObject meta = paging.parameter == null ? null : configuration.newMetaObject(paging.parameter);
            for (ParameterMapping mapping : original.getParameterMappings()) {
                String property = mapping.getProperty();
                Object value;
                // Values are resolved as MyBatis does for the original query. Values made while
                // building the SQL, such as foreach items, come first; then null for a null
                // parameter; then the parameter itself if it has a type handler, as a String or
                // number does; else its property, as zzzt from a Map.
                if (original.hasAdditionalParameter(property)) {
                    value = original.getAdditionalParameter(property);
                } else if (paging.parameter == null) {
                    value = null;
                } else if (configuration.getTypeHandlerRegistry().hasTypeHandler(paging.parameter.getClass())) {
                    value = paging.parameter;
                } else {
                    value = meta.getValue(property);
                }
                // Renamed p0, p1, ... in the original order and bound as additional parameters,
                // which are looked up before the parameter object; that object is now the Paging,
                // which has none of the original's properties.
                String name = "p" + mappings.size();
                mappings.add(new ParameterMapping.Builder(configuration, name, mapping.getTypeHandler())
                        .javaType(mapping.getJavaType()).jdbcType(mapping.getJdbcType())
                        .numericScale(mapping.getNumericScale()).mode(mapping.getMode()).build());
                values.add(value);
            }
            BoundSql boundSql = new BoundSql(configuration, sql, mappings, paging);
            for (int i = 0; i < values.size(); i++) {
                boundSql.setAdditionalParameter("p" + i, values.get(i));
            }
            return boundSql;
        }
    }
}
