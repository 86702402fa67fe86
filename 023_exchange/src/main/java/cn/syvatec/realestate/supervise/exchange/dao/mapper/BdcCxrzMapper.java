/*
 * Declares three parameterless lookups, one returning a String list and two returning rows of
 * String key/value maps, with the same signatures as GxJhqxxMapper.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface BdcCxrzMapper {
    List<String> getJgQx();
    List<Map<String,String>> getCzyhMC();
    List<Map<String,String>> getCzlx();
}
