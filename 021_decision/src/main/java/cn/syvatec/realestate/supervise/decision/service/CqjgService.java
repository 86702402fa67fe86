/*
 * fetchJdtjChart1 returns string rows from an Object-valued map, while calculateBl returns nothing
 * and receives a row list and two key names.
 */
package cn.syvatec.realestate.supervise.decision.service;

import java.util.List;
import java.util.Map;

public interface CqjgService {
    List<Map<String,String>> fetchJdtjChart1(Map<String,Object> params);
    void calculateBl(List<Map<String,String>> resultList, String fzKey, String fmKey);
}
