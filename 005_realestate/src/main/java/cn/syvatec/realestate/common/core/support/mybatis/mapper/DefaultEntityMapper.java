/*
 * Turns entity objects and Example criteria into single-table SQL run through a
 * NamedParameterJdbcTemplate, and maps rows back with BeanPropertyRowMapper. The static helpers at
 * the end supply every name: fields walks the class hierarchy, values reads field values keyed by
 * column, and table, column and idField read JPA annotations or fall back to naming defaults.
 * Where clauses come from equalsWhere, which compares each non-null field with =, or from
 * exampleWhere, which renders Example groups. Both add their values to the parameter source they
 * are given.
 */
package cn.syvatec.realestate.common.core.support.mybatis.mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.sql.DataSource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.ReflectionUtils;

/**
 * EntityMapper 的实现：按实体注解拼出单表 SQL，值一律作为参数传入。
 */
public class DefaultEntityMapper implements EntityMapper {

    private final NamedParameterJdbcTemplate jdbc;

    public DefaultEntityMapper(DataSource dataSource) {
        this.jdbc = new NamedParameterJdbcTemplate(dataSource);
    }

    @Override
    public <T> T selectByPrimaryKey(Class<T> entityClass, Object id) {
        // A null id returns null without a query.
        if (id == null) {
            return null;
        }
        Field idField = idField(entityClass);
        // For a class BdcZsDO with no @Table and an @Id field zsid, this runs select * from BDC_ZS
        // where ZSID = :id.
        List<T> list = jdbc.query("select * from " + table(entityClass) + " where " + column(idField) + " = :id",
                new MapSqlParameterSource("id", id), BeanPropertyRowMapper.newInstance(entityClass));
        // The first row wins if several match; no match gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> selectByObj(T entity) {
        Class<T> entityClass = (Class<T>) entity.getClass();
        MapSqlParameterSource params = new MapSqlParameterSource();
        // With every field null the where part is empty, and the whole table is returned.
        String where = equalsWhere(entity, params);
        return jdbc.query("select * from " + table(entityClass) + where, params, BeanPropertyRowMapper.newInstance(entityClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> selectByExample(Example example) {
        MapSqlParameterSource params = new MapSqlParameterSource();
        String sql = "select * from " + table(example.getEntityClass()) + exampleWhere(example, params);
        // The text goes in unchanged, so it must name columns, not the property names that
        // criteria use; blank text adds nothing.
        if (example.getOrderByClause() != null && !example.getOrderByClause().trim().isEmpty()) {
            sql += " order by " + example.getOrderByClause();
        }
        return (List<T>) jdbc.query(sql, params, BeanPropertyRowMapper.newInstance(example.getEntityClass()));
    }

    @Override
    public int insertSelective(Object entity) {
        Map<String, Object> values = values(entity, true);
        // An entity with every field null returns 0 without running SQL.
        if (values.isEmpty()) {
            return 0;
        }
        MapSqlParameterSource params = new MapSqlParameterSource(values);
        // Columns and placeholders share one ordered key set: xmid=a and zsid=b give insert into T
        // (XMID, ZSID) values (:XMID, :ZSID).
        return jdbc.update("insert into " + table(entity.getClass()) + " (" + String.join(", ", values.keySet())
                + ") values (:" + String.join(", :", values.keySet()) + ")", params);
    }

    @Override
    public int insertBatchSelective(List<?> entities) {
        int count = 0;
        if (entities != null) {
            // Runs one insert per element, not a JDBC batch, and opens no transaction here; a null
            // list returns 0.
            for (Object entity : entities) {
                count += insertSelective(entity);
            }
        }
        return count;
    }

    @Override
    public int updateByPrimaryKey(Object entity) {
        return update(entity, false);
    }

    @Override
    public int updateByPrimaryKeySelective(Object entity) {
        return update(entity, true);
    }

    @Override
    public int deleteByPrimaryKey(Class<?> entityClass, Object id) {
        // A null id is not checked, and col = NULL matches no row in SQL, so 0 comes back.
        return jdbc.update("delete from " + table(entityClass) + " where " + column(idField(entityClass)) + " = :id",
                new MapSqlParameterSource("id", id));
    }

    @Override
    public int deleteByExample(Example example) {
        MapSqlParameterSource params = new MapSqlParameterSource();
        // An Example without any non-empty group has no where clause and deletes every row.
        String where = exampleWhere(example, params);
        return jdbc.update("delete from " + table(example.getEntityClass()) + where, params);
    }

    @Override
    public int delete(Object entity) {
        MapSqlParameterSource params = new MapSqlParameterSource();
        // An entity with every field null has no where clause and deletes every row.
        String where = equalsWhere(entity, params);
        return jdbc.update("delete from " + table(entity.getClass()) + where, params);
    }

    @Override
    public int saveOrUpdate(Object entity, Object id) {
        // Existence is checked with the id argument, but the update then keys on the entity's own
        // @Id field value.
        if (id == null || selectByPrimaryKey(entity.getClass(), id) == null) {
            return insertSelective(entity);
        }
        return updateByPrimaryKeySelective(entity);
    }

    private int update(Object entity, boolean selective) {
        Field idField = idField(entity.getClass());
        Object id = ReflectionUtils.getField(idField, entity);
        Map<String, Object> values = values(entity, selective);
        // The key column is removed from the set list and bound separately below.
        values.remove(column(idField));
        // Returns 0 without SQL when the key is null or no other column remains.
        if (id == null || values.isEmpty()) {
            return 0;
        }
        List<String> sets = new ArrayList<>();
        for (String column : values.keySet()) {
            sets.add(column + " = :" + column);
        }
        // Binding the key as pk_id keeps it apart from the upper-case default column names.
        // Non-selective, with zsid=1 as key and xmid=null, this gives update T set XMID = :XMID
        // where ZSID = :pk_id, which writes NULL.
        MapSqlParameterSource params = new MapSqlParameterSource(values).addValue("pk_id", id);
        return jdbc.update("update " + table(entity.getClass()) + " set " + String.join(", ", sets) + " where "
                + column(idField) + " = :pk_id", params);
    }

    private String equalsWhere(Object entity, MapSqlParameterSource params) {
        Map<String, Object> values = values(entity, true);
        List<String> parts = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            parts.add(entry.getKey() + " = :" + entry.getKey());
            params.addValue(entry.getKey(), entry.getValue());
        }
        return parts.isEmpty() ? "" : " where " + String.join(" and ", parts);
    }

    private String exampleWhere(Example example, MapSqlParameterSource params) {
        List<String> ors = new ArrayList<>();
        // One counter across all groups keeps the parameter names p0, p1 and so on unique.
        int n = 0;
        for (Example.Criteria criteria : example.getOredCriteria()) {
            List<String> ands = new ArrayList<>();
            for (Example.Criterion criterion : criteria.getCriteria()) {
                String column = column(field(example.getEntityClass(), criterion.getProperty()));
                // Only andIsNotNull builds this case, and it binds no parameter.
                if (criterion.getValue() == null && "is not null".equals(criterion.getOperator())) {
                    ands.add(column + " is not null");
                    continue;
                }
                String name = "p" + (n++);
                params.addValue(name, criterion.getValue());
                if (criterion.getNvlValue() != null) {
                    String nvlName = "p" + (n++);
                    params.addValue(nvlName, criterion.getNvlValue());
                    // As the first condition, andNotEqualNvlTo("zszt", 1, 0) gives nvl(ZSZT, :p1)
                    // <> :p0 with p0=1 and p1=0.
                    ands.add("nvl(" + column + ", :" + nvlName + ") " + criterion.getOperator() + " :" + name);
                } else if (criterion.getValue() == null) {
                    ands.add(column + " is null");
                } else {
                    ands.add(column + " " + criterion.getOperator() + " :" + name);
                }
            }
            if (!ands.isEmpty()) {
                ors.add("(" + String.join(" and ", ands) + ")");
            }
        }
        // Empty groups are dropped, so groups [xmid = a] and [zsid not null] give where (XMID =
        // :p0) or (ZSID is not null), and having no non-empty group gives an empty string.
        return ors.isEmpty() ? "" : " where " + String.join(" or ", ors);
    }

    /**
     * Selective mode skips null fields. Keys are column names, in the order that fields yields the
     * fields.
     */
    private static Map<String, Object> values(Object entity, boolean selective) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Field field : fields(entity.getClass())) {
            ReflectionUtils.makeAccessible(field);
            Object value = ReflectionUtils.getField(field, entity);
            if (!selective || value != null) {
                values.put(column(field), value);
            }
        }
        return values;
    }

    static String table(Class<?> entityClass) {
        Table table = entityClass.getAnnotation(Table.class);
        if (table != null && !table.name().isEmpty()) {
            return table.name();
        }
        // BdcGzZhGxDO loses its trailing DO, then an underscore goes before each capital that
        // follows a lower-case letter or digit, giving BDC_GZ_ZH_GX.
        String name = entityClass.getSimpleName().replaceAll("DO$", "");
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
    }

    static String column(Field field) {
        Column column = field.getAnnotation(Column.class);
        // Field names get no underscores, so zsLx maps to ZSLX.
        return column != null && !column.name().isEmpty() ? column.name() : field.getName().toUpperCase();
    }

    static Field idField(Class<?> entityClass) {
        List<Field> fields = fields(entityClass);
        for (Field field : fields) {
            if (field.isAnnotationPresent(Id.class)) {
                ReflectionUtils.makeAccessible(field);
                return field;
            }
        }
        throw new IllegalArgumentException(entityClass.getName() + " 没有 @Id 主键");
    }

    /**
     * Matches the Java field name exactly; an unknown property throws.
     */
    private static Field field(Class<?> entityClass, String property) {
        for (Field field : fields(entityClass)) {
            if (field.getName().equals(property)) {
                return field;
            }
        }
        throw new IllegalArgumentException(entityClass.getName() + " 没有属性 " + property);
    }

    private static List<Field> fields(Class<?> entityClass) {
        List<Field> fields = new ArrayList<>();
        // Subclass fields come first, and the fields of Object are never reached.
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only the static and transient modifiers exclude a field; annotations are not
                // consulted.
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
