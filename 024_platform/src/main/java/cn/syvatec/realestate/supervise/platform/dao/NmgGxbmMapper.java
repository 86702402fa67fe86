package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.platform.ZdGxBm;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of NmgLxDcGxController, NmgZdgxbmServiceimpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgGxbmMapper {
    void createTable(ZdGxBm zdGxBm);
    void createTableSpace(ZdGxBm zdGxBm);
    Map getDbUser(@Param("dbName") String dbName);
    Map getdbTableSpace(@Param("dbTableSpace") String dbTableSpace);
    String getdbTableSpaceFileName(@Param("platDbName") String platDbName);
    void tableAuthorization(ZdGxBm zdGxBm);
    List<ZdGxBm> getGxbmByPage(Map map);
}
