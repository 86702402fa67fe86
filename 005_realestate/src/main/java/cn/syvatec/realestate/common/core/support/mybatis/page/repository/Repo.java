package cn.syvatec.realestate.common.core.support.mybatis.page.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 分页查询：参数为 mybatis 语句 ID，返回 Spring Data 的 Page。
 */
public interface Repo {

    /**
     * @param statement 分页 SQL ID
     * @param parameter 参数
     * @param pageable  页码（从 0 开始）与每页条数
     * @return 当前页数据与总条数
     */
    <T> Page<T> selectPaging(String statement, Object parameter, Pageable pageable);
}
