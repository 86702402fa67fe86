/*
 * Records a user's feedback on a search: the /app/evaluation/commit endpoint builds one
 * SearchEvaluation from the request parameters, stamps it with a fresh id and the current time,
 * and hands it to SearchEvaluationService for insertion.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.supervise.exchange.model.SearchEvaluation;
import cn.syvatec.realestate.supervise.exchange.service.SearchEvaluationService;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;

import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;

import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 查询评价
 */
@Controller
@RequestMapping("/app/evaluation")
public class ExchangeAppEvaluationController {
    @Autowired
    private SearchEvaluationService searchEvaluationService;

    @ResponseBody
    @RequestMapping("/commit")
    public Map<String,Object> commitEvaluation(String userName, String userId, String location, String searchDate, String isCorrect,String content){
        Map<String,Object> data= Maps.newHashMap();
        SearchEvaluation searchEvaluation=new SearchEvaluation();
        searchEvaluation.setId(UUIDGenerator.generate18());
        searchEvaluation.setEvaluationDate(new Date());
        searchEvaluation.setIsCorrect(isCorrect);
        // searchDate must be epoch milliseconds as a decimal string, e.g. "1000" becomes one
        // second after the epoch; Long.parseLong throws NumberFormatException on null or
        // non-numeric text, and then nothing is inserted.
        searchEvaluation.setSearchDate(new Date(Long.parseLong(searchDate)));
        searchEvaluation.setSearchLocationCode(location);
        searchEvaluation.setSearchUser(userName);
        // The user id is stored only in the form returned by AESSecutiryUtil.encrypt, while the
        // user name is stored as received.
        searchEvaluation.setSearchUserId(AESSecutiryUtil.encrypt(userId));
        searchEvaluation.setContent(content);
        searchEvaluationService.insertSearchEvaluation(searchEvaluation);
        // Nothing is ever put into this map, so a successful commit answers with an empty JSON
        // object.
        return data;
    }
}
