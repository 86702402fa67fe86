/*
 * Runs the named MyBatis statement once per call and builds a Spring Data PageImpl from its full
 * result. Memory use therefore grows with the total row count, not with the page size.
 */
package cn.syvatec.realestate.common.core.support.mybatis.page.repository;

import java.util.Collections;
import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

/**
 * Repo 的实现：执行语句取全部结果，按 pageable 截取当前页，总条数为结果条数。
 */
public class MybatisRepo implements Repo {

    private final SqlSession sqlSession;

    public MybatisRepo(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    @Override
    public <T> Page<T> selectPaging(String statement, Object parameter, Pageable pageable) {
        List<T> all = sqlSession.selectList(statement, parameter);
        // A null or unpaged request returns every row as a single page.
        if (pageable == null || pageable.isUnpaged()) {
            return new PageImpl<>(all);
        }
        // Offsets past the end clamp to the size. With 25 rows, page 2 of size 10 gives rows 20 to
        // 24, and page 3 gives an empty list with the total still 25.
        int from = (int) Math.min(pageable.getOffset(), all.size());
        int to = Math.min(from + pageable.getPageSize(), all.size());
        List<T> content = from < to ? all.subList(from, to) : Collections.<T>emptyList();
        return new PageImpl<>(content, pageable, all.size());
    }
}
