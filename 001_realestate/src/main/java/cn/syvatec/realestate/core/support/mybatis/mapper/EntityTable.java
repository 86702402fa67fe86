/*
 * Builds and caches in TABLES one description per entity class, which EntityMapper reads for the
 * table name, the ordered columns and the key. Columns run from the topmost superclass down to the
 * class itself, and within a class in the order reflection returns the fields. Only the first @Id
 * field found becomes the key, though every @Id field is flagged as id.
 */
package cn.syvatec.realestate.core.support.mybatis.mapper;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.type.TypeHandlerRegistry;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Table and columns of an entity class, read from its annotations: the table is {@code @Table(name)} or else the
 * class's simple name; each field of a type MyBatis can bind (not static, transient or {@code @Transient}) is a
 * column named by {@code @Column(name)} or else by the field name; the {@code @Id} field (javax.persistence's or
 * Spring Data's) is the key.
 */
final class EntityTable {

    private static final Map<Class<?>, EntityTable> TABLES = new ConcurrentHashMap<>();

    /**
     * This is a fresh registry with MyBatis's default handlers only, so a field of a type handled
     * only by handlers registered elsewhere is not taken as a column.
     */
    private static final TypeHandlerRegistry TYPES = new TypeHandlerRegistry();

    final Class<?> type;

    final String name;

    final List<EntityColumn> columns;

    private final EntityColumn id;

    private EntityTable(Class<?> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.name = table != null && StringUtils.isNotBlank(table.name()) ? table.name() : type.getSimpleName();
        List<EntityColumn> list = new ArrayList<>();
        EntityColumn key = null;
        List<Class<?>> hierarchy = new ArrayList<>();
        // Walks up to Object and prepends each class, so for B extends A, A's fields come before
        // B's.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields of types without a handler, such as collections or nested objects, are
                // skipped. Enums are accepted explicitly.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isAnnotationPresent(Transient.class)
                        || !(field.getType().isEnum() || TYPES.hasTypeHandler(field.getType()))) {
                    continue;
                }
                EntityColumn column = new EntityColumn(field);
                list.add(column);
                // A later @Id field is still a column flagged id, so EntityMapper.set skips it as
                // well.
                if (column.id && key == null) {
                    key = column;
                }
            }
        }
        this.columns = Collections.unmodifiableList(list);
        this.id = key;
    }

    /**
     * The first call for a class scans it, and later calls reuse the stored instance.
     */
    static EntityTable of(Class<?> type) {
        EntityTable table = TABLES.get(type);
        if (table == null) {
            table = new EntityTable(type);
            TABLES.put(type, table);
        }
        return table;
    }

    EntityColumn id() {
        if (id == null) {
            throw new IllegalStateException(type.getName() + " has no @Id field");
        }
        return id;
    }

    /**
     * The column of a property; a column name is taken too. Both match without regard to case.
     */
    EntityColumn column(String property) {
        for (EntityColumn column : columns) {
            if (column.property.equals(property)) {
                return column;
            }
        }
        for (EntityColumn column : columns) {
            if (column.property.equalsIgnoreCase(property) || column.name.equalsIgnoreCase(property)) {
                return column;
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no property " + property);
    }

    /**
     * Column names in column order, joined by ", ", as EntityMapper's selects use them.
     */
    String selectList() {
        StringBuilder sb = new StringBuilder();
        for (EntityColumn column : columns) {
            sb.append(sb.length() == 0 ? "" : ", ").append(column.name);
        }
        return sb.toString();
    }

    static final class EntityColumn {

        final Field field;

        final String property;

        final String name;

        final boolean id;

        final boolean generated;

        private EntityColumn(Field field) {
            // Needed so that get can read private fields.
            field.setAccessible(true);
            this.field = field;
            this.property = field.getName();
            Column column = field.getAnnotation(Column.class);
            this.name = column != null && StringUtils.isNotBlank(column.name()) ? column.name() : field.getName();
            this.id = field.isAnnotationPresent(Id.class) || field.isAnnotationPresent(org.springframework.data.annotation.Id.class);
            this.generated = field.isAnnotationPresent(GeneratedValue.class);
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
