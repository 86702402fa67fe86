/*
 * MyBatis mapper that inserts a SearchEvaluation, lists them by userId, and fetches one by id.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.model.SearchEvaluation;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

@Repository
public interface SearchEvaluationMapper {

    int insertSearchEvaluation(SearchEvaluation searchEvaluation);

    List<SearchEvaluation> fetchSearchEvaluation(@Param("userId") String userId);

    /**
     * A separate statement from fetchSearchEvaluation despite the near-identical name: it returns
     * one object by id, or null.
     */
    SearchEvaluation fetchSearchEvalution(@Param("id") String id);
}
