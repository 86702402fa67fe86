package cn.syvatec.realestate.core.support.mybatis.page.repository;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * Every method takes a mybatis statement ID, not SQL text.
 */
public interface Repo {
    /**
     * 根据条件查询单一数据 (Map类型或基本数据类型)
     *
     * @param statement mybatis sql ID
     * @param parameter 查询参数
     * @return 查询后单一结果
     */
    <T> T selectOne(String statement, final Object parameter);

    /**
     * 根据条件查询多个数据
     *
     * @param statement mybatis sql ID
     * @param parameter 查询参数
     * @return 指定对象集合
     */
    <E> List<E> selectList(String statement, final Object parameter);

    /**
     * 分页查询
     *
     * @param statement 分页 SQL ID
     * @param parameter 参数
     * @return 分页结果
     */
    <T> Page<T> selectPaging(String statement, final Object parameter, int page, int pageSize);

    /**
     * @param statement 分页 SQL ID
     * @param parameter 参数
     * @param pageable  page size 分页参数
     * @return
     */
    <T> Page<T> selectPaging(String statement, final Object parameter, Pageable pageable);

    <T> Page<T> selectPaging(String statement, final Object parameter, Pageable pageable, final String countSqlId);

    /**
     * 查询指定对象Map集合
     *
     * @param statement mybatis sql ID
     * @param parameter 查询参数
     * @return 指定对象Map集合
     */
    <K, V> Map<K, V> selectMap(String statement, final Object parameter, String mapKey);

    /**
     * 写入方法
     *
     * @param statement statement
     * @param parameter 参数
     * @return 影响行数
     */
    int insert(String statement, final Object parameter);

    /**
     * Same statement and parameter arguments as insert.
     */
    int update(String statement, final Object parameter);

    int delete(String statement, final Object parameter);
}
