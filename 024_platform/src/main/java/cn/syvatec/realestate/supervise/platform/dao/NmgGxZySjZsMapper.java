package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of NmgGxZySjZsServiceImpl, NmgLxDcGxController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgGxZySjZsMapper {
    List<Map> getRow();
    List<Map> getTablesByUserName(@Param("dbName") String dbName);
}
