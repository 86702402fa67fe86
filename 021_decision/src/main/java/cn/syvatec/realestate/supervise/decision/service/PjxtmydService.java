/*
 * Declares getnewmyd, which maps one list of string rows to another.
 */
package cn.syvatec.realestate.supervise.decision.service;

import java.util.List;
import java.util.Map;

public interface PjxtmydService {
    List<Map<String,String>> getnewmyd(List<Map<String,String>> resultList);
}
