/*
 * Repository whose filtered queries take Object-valued parameter maps, while getcpfb, getjyhot and
 * getAllFwTd take no parameters; every query returns rows as string-to-string maps.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 类名:TjBdcjylMapper
 */
@Repository
public interface TjBdcjylMapper {
    List<Map<String,String>> getAlljyl(Map<String,Object> params);
    List<Map<String,String>> getYqfx(Map<String,Object> params);
    List<Map<String,String>> getcpfb();
    List<Map<String,String>> getjyhot();
    List<Map<String,String>> getDyForJyByMap(Map<String,Object> params);
    List<Map<String,String>> getAllFwTd();
}
