/*
 * Inserts a SearchEvaluation and returns an int, lists evaluations from a start string, and
 * fetches a single one by sqbh.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.model.SearchEvaluation;

import java.util.List;

public interface SearchEvaluationService {

    int insertSearchEvaluation(SearchEvaluation searchEvaluation);

    List<SearchEvaluation> fetchSearchEvaluation(String start);

    SearchEvaluation fetchSearchEvalution(String sqbh);

}
