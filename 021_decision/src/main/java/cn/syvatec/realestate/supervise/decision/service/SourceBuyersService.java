/*
 * Service whose count methods turn string parameter maps into nested Object lists; cxzzResult
 * takes a row list plus xzqdm and djsj strings, and getRegionInfo returns a single Object-valued
 * map.
 */
package cn.syvatec.realestate.supervise.decision.service;

import java.util.List;
import java.util.Map;

/**
 * 类名:SourceBuyersService
 */
public interface SourceBuyersService {
    List<Map<String,String>> cxzzResult(List<Map<String,String>> resultList,String xzqdm,String djsj);
    List<List<Object>> countSourceFromProvince(Map<String,String> params);
    List<List<Object>> countSourceFromCity(Map<String,String> params);
    Map<String,Object> getRegionInfo(Map<String,String> params);
}
