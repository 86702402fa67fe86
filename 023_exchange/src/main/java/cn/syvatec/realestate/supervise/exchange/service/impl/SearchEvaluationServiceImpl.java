/*
 * Passes evaluation records through to SearchEvaluationMapper for insert, listing by user and
 * lookup by id. None of the methods rethrows a DataAccessException: each logs only its toString,
 * without a stack trace, and returns a fallback value instead.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.SearchEvaluationMapper;
import cn.syvatec.realestate.supervise.exchange.model.SearchEvaluation;
import cn.syvatec.realestate.supervise.exchange.service.SearchEvaluationService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

@Service
public class SearchEvaluationServiceImpl implements SearchEvaluationService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private SearchEvaluationMapper searchEvaluationMapper;

    @Override
    public int insertSearchEvaluation(SearchEvaluation searchEvaluation) {
        // Stays 0 on failure, the same value returned when no row was inserted.
        int count = 0;
        try {
            count = searchEvaluationMapper.insertSearchEvaluation(searchEvaluation);
        } catch (DataAccessException e) {
            logger.error("insertSearchEvaluation - error : {}", e.toString());
        }
        return count;
    }

    @Override
    public List<SearchEvaluation> fetchSearchEvaluation(String userId) {
        // Both fetch methods return null when the query fails.
        List<SearchEvaluation> resultList = null;
        try {
            resultList = searchEvaluationMapper.fetchSearchEvaluation(userId);
        } catch (DataAccessException e) {
            logger.error("fetchSearchEvaluation - error : {}", e.toString());
        }
        return resultList;
    }


    @Override
    public SearchEvaluation fetchSearchEvalution(String id) {
        SearchEvaluation result = null;
        try {
            result = searchEvaluationMapper.fetchSearchEvalution(id);
        } catch (DataAccessException e) {
            logger.error("fetchSearchEvalution - error : {}", e.toString());
        }
        return result;
    }
}
