/*
 * Runs project queries through MyBatis: searches filtered by a Map return row maps, while bdcdyh
 * drives one update, whose Integer result is its affected-row count, and one String lookup.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface TjBdcxmMapper {
    List<Map<String, Object>> getBdcxmByPage(Map<String, String> map);

    List<Map<String, Object>> getQlr(Map<String, Object> map);

    Integer updateXMByBdcdyh(String bdcdyh);

    List<Map<String, Object>> getBdcxmByJg(Map<String, String> map);

    String seleteJgbsByBdcdyh(String bdcdyh);
}
