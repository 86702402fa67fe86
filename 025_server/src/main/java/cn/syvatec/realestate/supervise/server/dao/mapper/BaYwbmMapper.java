/*
 * MyBatis mapper with one dictionary query that returns ywbm rows as column-to-value maps.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface BaYwbmMapper {

    /**
     * 获取业务编码与业务名称字典
     * @return
     */
    List<Map<String, String>> getYwbmInfos();
}
