package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtLog;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of LogServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface LogMapper {
    List<XtLog> getLogByPage(Map map);
    List<XtLog> getNtLogByPage(Map map);
}
