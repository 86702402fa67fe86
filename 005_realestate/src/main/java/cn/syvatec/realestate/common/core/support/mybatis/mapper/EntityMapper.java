/*
 * Contract for single-table CRUD on annotated entity classes, with lookups by key, by an entity's
 * non-null fields or by an Example; DefaultEntityMapper is the implementation shown.
 */
package cn.syvatec.realestate.common.core.support.mybatis.mapper;

import java.util.List;

/**
 * 通用实体操作：表名取自实体的 @Table，主键取自 @Id，列名为属性名（或 @Column 的 name）。
 * Selective 方法只写非空属性。
 */
public interface EntityMapper {

    <T> T selectByPrimaryKey(Class<T> entityClass, Object id);

    /**
     * 以实体的非空属性为相等条件查询
     */
    <T> List<T> selectByObj(T entity);

    <T> List<T> selectByExample(Example example);

    int insertSelective(Object entity);

    int insertBatchSelective(List<?> entities);

    int updateByPrimaryKey(Object entity);

    int updateByPrimaryKeySelective(Object entity);

    int deleteByPrimaryKey(Class<?> entityClass, Object id);

    /**
     * With no criteria, every row of the entity's table is deleted.
     */
    int deleteByExample(Example example);

    /**
     * 以实体的非空属性为相等条件删除
     */
    int delete(Object entity);

    /**
     * 主键为空或记录不存在时新增，否则按非空属性更新
     */
    int saveOrUpdate(Object entity, Object id);
}
