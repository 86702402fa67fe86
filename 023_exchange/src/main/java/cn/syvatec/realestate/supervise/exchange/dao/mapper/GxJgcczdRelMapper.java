/*
 * Declares a single lookup that takes two String keys without @Param names and returns generic
 * column-to-value rows.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface GxJgcczdRelMapper {
    List<Map<String, Object>> getJgcczdRelInfos(String jgbs, String cxjgdm);
}
