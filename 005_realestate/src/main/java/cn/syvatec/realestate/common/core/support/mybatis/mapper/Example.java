/*
 * Built by calling createCriteria, which appends and returns a new group, then chaining
 * and-methods on that group; each further createCriteria call starts another or-alternative.
 * DefaultEntityMapper reads the groups, conditions and order-by text back through the getters.
 */
package cn.syvatec.realestate.common.core.support.mybatis.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用查询条件：实体类与若干组条件（组内为 and，组间为 or），以及排序语句。
 * 条件里写的是实体属性名，由 EntityMapper 换成列名。
 */
public class Example {

    private final Class<?> entityClass;

    /**
     * Holds the groups in creation order. The getter returns this live list, so callers can change
     * it.
     */
    private final List<Criteria> oredCriteria = new ArrayList<>();

    /**
     * Raw SQL appended after order by without translation, so it takes column names; null or blank
     * means no ordering.
     */
    private String orderByClause;

    public Example(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    public Criteria createCriteria() {
        Criteria criteria = new Criteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public List<Criteria> getOredCriteria() {
        return oredCriteria;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    /**
     * 一组 and 条件
     */
    public static class Criteria {

        private final List<Criterion> criteria = new ArrayList<>();

        /**
         * A null value is rendered as is null, not = NULL.
         */
        public Criteria andEqualTo(String property, Object value) {
            criteria.add(new Criterion(property, "=", value, null));
            return this;
        }

        public Criteria andIsNotNull(String property) {
            criteria.add(new Criterion(property, "is not null", null, null));
            return this;
        }

        /**
         * nvl(property, nvlValue) <> value
         */
        public Criteria andNotEqualNvlTo(String property, Object value, Object nvlValue) {
            // When nvlValue is null the nvl wrapper is not used, and the condition is a plain <>
            // comparison, or is null for a null value.
            criteria.add(new Criterion(property, "<>", value, nvlValue));
            return this;
        }

        public List<Criterion> getCriteria() {
            return criteria;
        }
    }

    /**
     * 单个条件
     */
    public static class Criterion {

        private final String property;

        private final String operator;

        private final Object value;

        private final Object nvlValue;

        /**
         * The constructor is package-private, so criteria are only created through the Criteria
         * methods.
         */
        Criterion(String property, String operator, Object value, Object nvlValue) {
            this.property = property;
            this.operator = operator;
            this.value = value;
            this.nvlValue = nvlValue;
        }

        public String getProperty() {
            return property;
        }

        public String getOperator() {
            return operator;
        }

        public Object getValue() {
            return value;
        }

        public Object getNvlValue() {
            return nvlValue;
        }
    }
}
