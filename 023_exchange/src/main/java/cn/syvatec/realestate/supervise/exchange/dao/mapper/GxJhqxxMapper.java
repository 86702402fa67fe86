/*
 * Declares three parameterless lookups with the same signatures as BdcCxrzMapper: one String list
 * and two lists of String key/value rows.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface GxJhqxxMapper {
    List<String> getJgQx();
    List<Map<String,String>> getCzyhMC();
    List<Map<String,String>> getCzlx();
}
