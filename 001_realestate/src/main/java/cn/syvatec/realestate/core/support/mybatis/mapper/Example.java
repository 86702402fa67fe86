package cn.syvatec.realestate.core.support.mybatis.mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Conditions on the rows of an entity's table, for {@link EntityMapper}'s select, count and delete by example.
 * Conditions name the entity's properties; all conditions of the criteria are joined with "and". An example with
 * no conditions matches every row.
 */
public class Example {

    private final Class<?> entityClass;

    private Criteria criteria;

    private String orderByClause;

    public Example(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    /**
     * The example's criteria: made on the first call, the same one after, so conditions from later calls are added
     * to it.
     */
    public Criteria createCriteria() {
        if (criteria == null) {
            criteria = new Criteria(EntityTable.of(entityClass));
        }
        return criteria;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    /**
     * SQL put after "order by", as given.
     */
    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    List<Criterion> getCriteria() {
        return criteria == null ? Collections.<Criterion>emptyList() : criteria.criteria;
    }

    public static class Criteria {

        private final EntityTable table;

        private final List<Criterion> criteria = new ArrayList<>();

        Criteria(EntityTable table) {
            this.table = table;
        }

        /**
         * property = value; a null value matches rows where the column is null.
         */
        public Criteria andEqualTo(String property, Object value) {
            String column = table.column(property).name;
            criteria.add(value == null ? new Criterion(column + " is null", null, false)
                    : new Criterion(column + " = ?", value, true));
            return this;
        }

        /**
         * property like value, the value holding its own wildcards.
         */
        public Criteria andLike(String property, String value) {
            criteria.add(new Criterion(table.column(property).name + " like ?", value, true));
            return this;
        }

        public Criteria andIsNotNull(String property) {
            criteria.add(new Criterion(table.column(property).name + " is not null", null, false));
            return this;
        }
    }

    static final class Criterion {

        final String sql;

        final Object value;

        final boolean hasValue;

        Criterion(String sql, Object value, boolean hasValue) {
            this.sql = sql;
            this.value = value;
            this.hasValue = hasValue;
        }
    }
}
