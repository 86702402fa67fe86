package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.BaDycx;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of QueryDycxServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface QueryDycxMapper {
    List<BaDycx> getDycxByPage(Map map);
}
