package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of InitShardingDataService; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface ShardingMapper {
    void createBaQlView(@Param("qhdm") String qhdm);
    void createQxView(@Param("newViewName") String newViewName, @Param("originalViewName") String originalViewName);
    void createUnionAllView(@Param("tableName") String tableName, @Param("newTableNameList") List<String> newTableNameList);
}
