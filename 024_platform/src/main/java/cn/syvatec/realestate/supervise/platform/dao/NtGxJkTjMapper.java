package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of NtGxJkTjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NtGxJkTjMapper {
    List<String> getBmmcList();
    int queryBdcJgDataCount(Map<String, String> paramMap);
    List<String> queryBdcTableList(@Param("databaseName") String databaseName);
    List<Map<String, String>> queryBdcTableXxList(@Param("tableName") String tableName, @Param("databaseName") String databaseName);
    int queryBdcXmDataCount(Map<String, String> paramMap);
}
