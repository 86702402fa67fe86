/*
 * Repository for a min and max date row, a parameterless string list, and one Double aggregate
 * taken from a raw map.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface QsfxMapper {
    Map<String,String> getMinMaxDate();
    List<String> getPjzbData();
    Double getQsfxTjData(Map map);
}
