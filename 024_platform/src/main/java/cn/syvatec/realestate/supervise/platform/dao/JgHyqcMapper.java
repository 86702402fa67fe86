package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of RealTimeQueryJob; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgHyqcMapper {
    List<Map> getHyqcs();
    void updateHyqcZt(Map map);
}
