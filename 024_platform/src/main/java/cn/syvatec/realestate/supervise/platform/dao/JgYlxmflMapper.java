package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.report.TjYlxmfl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of BdcYlxmflController, NmgYlxmflJgServiceimpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgYlxmflMapper {
    List<Integer> countYlxmBlqs(Map param);
    List<Map> getCountQxdmYlxmSl(Map param);
    List<Map> getCountYlxmLxTotal(Map param);
    List<Map> getCountYlxmScAndFhTotal(Map param);
    Map getCountYlxmWsbTotal(Map param);
    List<Map> countYlxmflByList(Map param);
    List<TjYlxmfl> listYlxmflByPage(Map param);
}
