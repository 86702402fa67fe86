/*
 * Each public method looks up the entity's EntityTable, builds a Sql (text plus ordered values)
 * and passes it to the session under a statement id from statement(). The first time an id is
 * used, statement() registers a MappedStatement whose SqlSource, SqlRunner, turns that Sql into
 * bound parameters. One statement serves every call of a kind, since the text arrives with each
 * call's Sql; select results map back by the column and property names EntityTable gives. The
 * statements live in the session's Configuration, so EntityMappers sharing that configuration
 * share them.
 */
package cn.syvatec.realestate.core.support.mybatis.mapper;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityTable.EntityColumn;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.executor.keygen.NoKeyGenerator;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.type.JdbcType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes annotated entities (see {@link EntityTable} for how a class maps to its table) through the
 * MyBatis session it is given. The SQL is built from the entity and run as MyBatis statements that this class
 * registers in the session's configuration; values are bound as parameters.
 */
public class EntityMapper {

    /**
     * Prefix of the statements' ids; they hold no dot, so MyBatis adds no short names for them.
     */
    private static final String NAMESPACE = EntityMapper.class.getName().replace('.', '_');

    /**
     * DzzzConfig passes a SqlSessionTemplate here.
     */
    private final SqlSession sqlSession;

    public EntityMapper(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    public <T> T selectByPrimaryKey(Class<T> entityClass, Object key) {
        EntityTable table = EntityTable.of(entityClass);
        // For an entity with key id, this gives "select ... from T where id = ?". A null key gives
        // "id is null" with nothing bound, and a class without @Id throws from id().
        Sql sql = new Sql("select " + table.selectList() + " from " + table.name + " where ").equal(table.id(), key);
        List<T> rows = select(table, sql);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> List<T> selectByExample(Example example) {
        // The cast is unchecked, so the element type is whatever the caller assigns; the rows
        // themselves are of example's entity class.
        return selectByExample((Class<T>) example.getEntityClass(), example);
    }

    public <T> List<T> selectByExample(Class<T> entityClass, Example example) {
        EntityTable table = EntityTable.of(entityClass);
        // An example with no criteria adds no where clause, so every row is returned.
        Sql sql = new Sql("select " + table.selectList() + " from " + table.name).where(example);
        if (StringUtils.isNotBlank(example.getOrderByClause())) {
            // The order-by clause is appended verbatim after " order by " and is not bound as a
            // parameter.
            sql.text.append(" order by ").append(example.getOrderByClause());
        }
        return select(table, sql);
    }

    /**
     * As {@link #selectByExample(Class, Example)}; the list is never null.
     */
    public <T> List<T> selectByExampleNotNull(Class<T> entityClass, Example example) {
        return selectByExample(entityClass, example);
    }

    /**
     * Rows whose columns equal the entity's non-null properties.
     */
    public <T> List<T> selectByObj(T entity) {
        EntityTable table = EntityTable.of(entity.getClass());
        // An entity whose properties are all null adds no where clause, so every row is returned.
        return select(table, new Sql("select " + table.selectList() + " from " + table.name).whereNotNull(table, entity));
    }

    /**
     * Rows of a class's table (an entity class given), or rows whose columns equal an entity's non-null properties.
     */
    public int count(Object entityOrClass) {
        // A Class counts the whole table. An instance filters by its non-null properties, and an
        // instance with none counts every row too.
        boolean all = entityOrClass instanceof Class;
        EntityTable table = EntityTable.of(all ? (Class<?>) entityOrClass : entityOrClass.getClass());
        Sql sql = new Sql("select count(1) from " + table.name);
        if (!all) {
            sql.whereNotNull(table, entityOrClass);
        }
        // The Long statement maps the single count(1) column.
        Number count = sqlSession.selectOne(statement(SqlCommandType.SELECT, Long.class), sql);
        return count == null ? 0 : count.intValue();
    }

    /**
     * Inserts every column, nulls included (a database-generated key left null is left out).
     */
    public int insert(Object entity) {
        return insert(entity, false);
    }

    /**
     * Inserts the non-null columns.
     */
    public int insertSelective(Object entity) {
        return insert(entity, true);
    }

    public int insertBatchSelective(List<?> entities) {
        // Each entity is inserted by its own statement, and the row counts are summed. A null or
        // empty list gives 0.
        int count = 0;
        if (entities != null) {
            for (Object entity : entities) {
                count += insertSelective(entity);
            }
        }
        return count;
    }

    /**
     * {@link #saveOrUpdate} of each entity by the value of its {@code @Id}.
     */
    public int batchSaveSelective(List<?> entities) {
        int count = 0;
        if (entities != null) {
            for (Object entity : entities) {
                // If the lookup returns no method, the id is null and saveOrUpdate inserts. A
                // reflection failure becomes IllegalStateException and stops the loop after the
                // earlier entities have been sent.
                Method idGetter = AnnotationsUtils.getAnnotationsName(entity);
                try {
                    count += saveOrUpdate(entity, idGetter == null ? null : idGetter.invoke(entity));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return count;
    }

    /**
     * Writes every column of the row with the entity's key, nulls included.
     */
    public int updateByPrimaryKey(Object entity) {
        return update(entity, false);
    }

    /**
     * Writes the non-null columns of the row with the entity's key.
     */
    public int updateByPrimaryKeySelective(Object entity) {
        return update(entity, true);
    }

    /**
     * Writes every column of the row with the entity's key, so properties left null clear their columns.
     */
    public int updateByPrimaryKeyNull(Object entity) {
        // Runs the same path as updateByPrimaryKey, update with selective false.
        return update(entity, false);
    }

    /**
     * Updates the non-null columns of the row whose key is id when there is one, else inserts the non-null columns.
     */
    public int saveOrUpdate(Object entity, Object id) {
        // A null, empty or blank string id, such as "  ", means insert without checking the table.
        if (id == null || (id instanceof String && StringUtils.isBlank((String) id))) {
            return insertSelective(entity);
        }
        EntityTable table = EntityTable.of(entity.getClass());
        // Counts the rows with this id to choose between update and insert. The row is matched by
        // the id argument, not by the entity's key field.
        Sql exists = new Sql("select count(1) from " + table.name + " where ").equal(table.id(), id);
        Number count = sqlSession.selectOne(statement(SqlCommandType.SELECT, Long.class), exists);
        if (count == null || count.intValue() == 0) {
            return insertSelective(entity);
        }
        // For example, id "A1" exists and only name is non-null, which gives "update T set name =
        // ? where id = ?". If every non-key property is null, set returns null and no statement
        // runs.
        Sql sql = set(table, entity, true);
        if (sql == null) {
            return 0;
        }
        sql.text.append(" where ");
        return sqlSession.update(statement(SqlCommandType.UPDATE, null), sql.equal(table.id(), id));
    }

    /**
     * Deletes the rows whose columns equal the entity's non-null properties; an entity with none deletes nothing.
     */
    public int delete(Object entity) {
        EntityTable table = EntityTable.of(entity.getClass());
        Sql sql = new Sql("delete from " + table.name).whereNotNull(table, entity);
        // No bound values means no non-null property. Returning here keeps "delete from T" from
        // running without a where clause.
        if (sql.values.isEmpty()) {
            return 0;
        }
        return sqlSession.delete(statement(SqlCommandType.DELETE, null), sql);
    }

    public int deleteByPrimaryKey(Class<?> entityClass, Object key) {
        EntityTable table = EntityTable.of(entityClass);
        Sql sql = new Sql("delete from " + table.name + " where ").equal(table.id(), key);
        return sqlSession.delete(statement(SqlCommandType.DELETE, null), sql);
    }

    public int deleteByExample(Example example) {
        EntityTable table = EntityTable.of(example.getEntityClass());
        // An example with no criteria yields "delete from T", which deletes every row.
        Sql sql = new Sql("delete from " + table.name).where(example);
        return sqlSession.delete(statement(SqlCommandType.DELETE, null), sql);
    }

    private int insert(Object entity, boolean selective) {
        EntityTable table = EntityTable.of(entity.getClass());
        Sql sql = new Sql("insert into " + table.name + " (");
        StringBuilder marks = new StringBuilder();
        for (EntityColumn column : table.columns) {
            Object value = column.get(entity);
            // A null @GeneratedValue column is always left out so the database can fill it. In
            // selective mode every null is left out.
            if (value == null && (selective || column.generated)) {
                continue;
            }
            if (marks.length() > 0) {
                sql.text.append(", ");
                marks.append(", ");
            }
            sql.text.append(column.name);
            marks.append('?');
            sql.bind(value, column);
        }
        // If every column was skipped, no insert runs and 0 is returned. For example, with a
        // generated id null, name "x" and code null, insert gives "(name, code) values (?, ?)"
        // while insertSelective gives "(name) values (?)".
        if (marks.length() == 0) {
            return 0;
        }
        sql.text.append(") values (").append(marks).append(')');
        return sqlSession.insert(statement(SqlCommandType.INSERT, null), sql);
    }

    private int update(Object entity, boolean selective) {
        EntityTable table = EntityTable.of(entity.getClass());
        Sql sql = set(table, entity, selective);
        if (sql == null) {
            return 0;
        }
        sql.text.append(" where ");
        // The key value is read from the entity itself, so a null key updates rows where the key
        // is null.
        return sqlSession.update(statement(SqlCommandType.UPDATE, null), sql.equal(table.id(), table.id().get(entity)));
    }

    /**
     * "update table set ..." of the entity's columns other than the key; null when there is nothing to set.
     */
    private Sql set(EntityTable table, Object entity, boolean selective) {
        Sql sql = new Sql("update " + table.name + " set ");
        boolean any = false;
        for (EntityColumn column : table.columns) {
            Object value = column.get(entity);
            // Every @Id column is skipped, so the key is never rewritten. In non-selective mode
            // nulls are bound, with their JDBC type from Sql.nullType.
            if (column.id || (selective && value == null)) {
                continue;
            }
            sql.text.append(any ? ", " : "").append(column.name).append(" = ?");
            sql.bind(value, column);
            any = true;
        }
        return any ? sql : null;
    }

    private <T> List<T> select(EntityTable table, Sql sql) {
        List<T> rows = sqlSession.selectList(statement(SqlCommandType.SELECT, table.type), sql);
        // The null check lets callers rely on a non-null list.
        return rows == null ? Collections.<T>emptyList() : rows;
    }

    /**
     * The statement that runs a {@link Sql}: one per command, and per result type for selects.
     */
    private String statement(SqlCommandType command, Class<?> resultType) {
        Configuration configuration = sqlSession.getConfiguration();
        // The id has the form NAMESPACE!select!java_lang_Long. Selects get one id per result type,
        // because each type needs its own result map.
        String id = NAMESPACE + "!" + command.name().toLowerCase()
                + (resultType == null ? "" : "!" + resultType.getName().replace('.', '_'));
        if (configuration.hasStatement(id, false)) {
            return id;
        }
        // Check, lock on the configuration, then check again, so concurrent first calls register
        // the id once. MyBatis refuses a second statement with the same id.
        synchronized (configuration) {
            if (!configuration.hasStatement(id, false)) {
                MappedStatement.Builder builder = new MappedStatement.Builder(configuration, id,
                        new SqlRunner(configuration), command).keyGenerator(NoKeyGenerator.INSTANCE);
                List<ResultMap> resultMaps = new ArrayList<>();
                if (resultType != null) {
                    List<ResultMapping> mappings = new ArrayList<>();
                    // Long gets no mappings, and MyBatis builds it from the single count column
                    // through its type handler. An entity gets one mapping per column, from column
                    // name to property, with the field's Java type.
                    if (resultType != Long.class) {
                        for (EntityColumn column : EntityTable.of(resultType).columns) {
                            mappings.add(new ResultMapping.Builder(configuration, column.property, column.name,
                                    column.field.getType()).build());
                        }
                    }
                    resultMaps.add(new ResultMap.Builder(configuration, id + "-result", resultType, mappings, false)
                            .build());
                }
                builder.resultMaps(resultMaps);
                configuration.addMappedStatement(builder.build());
            }
        }
        return id;
    }

    /**
     * SQL text with its values, one per "?".
     */
    static final class Sql {

        /**
         * Parallel lists: values holds the value of the i-th "?" in text, and nullTypes holds the
         * JDBC type used if that value is null. Every method here appends text and values together
         * so the two stay in step.
         */
        final StringBuilder text;

        final List<Object> values = new ArrayList<>();

        final List<JdbcType> nullTypes = new ArrayList<>();

        Sql(String text) {
            this.text = new StringBuilder(text);
        }

        Sql bind(Object value, EntityColumn column) {
            values.add(value);
            // Values from Example criteria have no column and are typed VARCHAR.
            nullTypes.add(column == null ? JdbcType.VARCHAR : nullType(column.field.getType()));
            return this;
        }

        Sql equal(EntityColumn column, Object value) {
            // A null value becomes "is null" with nothing bound, so no "= null" is produced and
            // the count of "?" still equals the count of values.
            if (value == null) {
                text.append(column.name).append(" is null");
                return this;
            }
            text.append(column.name).append(" = ?");
            return bind(value, column);
        }

        Sql where(Example example) {
            String and = " where ";
            // Criteria are joined with " and " in their order. A criterion with a value binds that
            // value next, so placeholders and values line up in criterion order.
            for (Example.Criterion criterion : example.getCriteria()) {
                text.append(and).append(criterion.sql);
                if (criterion.hasValue) {
                    bind(criterion.value, null);
                }
                and = " and ";
            }
            return this;
        }

        Sql whereNotNull(EntityTable table, Object entity) {
            String and = " where ";
            // Columns follow EntityTable's order. For example, name "a", code null and age 3 give
            // " where name = ? and age = ?".
            for (EntityColumn column : table.columns) {
                Object value = column.get(entity);
                if (value != null) {
                    text.append(and);
                    equal(column, value);
                    and = " and ";
                }
            }
            return this;
        }

        /**
         * Date and its subclasses map to TIMESTAMP. Number subclasses and the numeric primitives
         * (byte, short, int, long, float, double) map to NUMERIC. boolean, char, String, enums and
         * any other type fall through to VARCHAR.
         */
        private static JdbcType nullType(Class<?> type) {
            if (Date.class.isAssignableFrom(type)) {
                return JdbcType.TIMESTAMP;
            }
            if (Number.class.isAssignableFrom(type) || (type.isPrimitive() && type != boolean.class && type != char.class)) {
                return JdbcType.NUMERIC;
            }
            if (type == byte[].class) {
                return JdbcType.BLOB;
            }
            return JdbcType.VARCHAR;
        }
    }

    /**
     * Binds a {@link Sql}'s values as parameters p0, p1, ...
     */
    private static final class SqlRunner implements SqlSource {

        private final Configuration configuration;

        SqlRunner(Configuration configuration) {
            this.configuration = configuration;
        }

        /**
         * MyBatis calls this on each execution with the Sql as the parameter object. Parameters
         * p0, p1, ... are typed Object, so the handler is chosen from each value's runtime class;
         * the values are set as additional parameters, which are looked up before any property of
         * the Sql object.
         */
        @Override
        public BoundSql getBoundSql(Object parameterObject) {
            Sql sql = (Sql) parameterObject;
            List<ParameterMapping> mappings = new ArrayList<>();
            for (int i = 0; i < sql.values.size(); i++) {
                mappings.add(new ParameterMapping.Builder(configuration, "p" + i, Object.class)
                        .jdbcType(sql.nullTypes.get(i)).build());
            }
            BoundSql boundSql = new BoundSql(configuration, sql.text.toString(), mappings, sql);
            for (int i = 0; i < sql.values.size(); i++) {
                boundSql.setAdditionalParameter("p" + i, sql.values.get(i));
            }
            return boundSql;
        }
    }
}
