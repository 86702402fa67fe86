/*
 * Runs three MyBatis row lookups keyed by one string, each returning rows as column-to-value maps.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.List;
import java.util.Map;

public interface DataDetailCheck {
    List<Map<String,Object>> getBaQlrByBdcdyh(String bdcdyh);

    List<Map<String,Object>> getBaSlsqByYsdm(String ysdm);

    List<Map<String,Object>> getBaFdcq2ByYsdm(String ysdm);
}
