package cn.syvatec.realestate.supervise.platform.dao;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Statements of JcptQueryController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JcptMapper {
    List<LinkedHashMap<String, Object>> getJcptData0(HashMap paraMap);
    List<LinkedHashMap<String, Object>> getJcptData1(HashMap paraMap);
    List<LinkedHashMap<String, Object>> getJcptData3(HashMap paraMap);
}
