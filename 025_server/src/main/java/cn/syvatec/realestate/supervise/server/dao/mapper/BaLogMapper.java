/*
 * MyBatis mapper for log records: map-filtered listing, content looked up by cznrid, and the czlx
 * list, with rows returned as maps.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BaLogMapper {
    //分页查询
    List<Map<String,Object>> queryLogInfos(Map<String, Object> wherecause);

    //查找操作内容
    Map<String,String> queryCznrInfos(@Param("cznrid") String cznrid);

    //查找操作类型
    List<Map<String, String>> queryCzlx();
}
