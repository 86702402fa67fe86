package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NmgYlxmFhjzServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgYlxmFhjzMapper {
    List<Map> getNmgYlxmFhjzByPage(Map map);
    List<Map> getSqNmgYlxmFhjzByPage(Map map);
    void saveSqNmgYlxmFhjz(Map map);
}
