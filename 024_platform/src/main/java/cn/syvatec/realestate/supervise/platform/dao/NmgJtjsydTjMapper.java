package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.report.GqxdjClsj;
import cn.syvatec.realestate.supervise.platform.model.report.Tjclsjgxsj;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of NmgJtZjDTjServiceImpl, NmgJtjsydTjController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgJtjsydTjMapper {
    void delTjsj(@Param("param1") String param1);
    List<Map> getDs();
    void insertTjsj(@Param("param1") String param1, @Param("list") List<Tjclsjgxsj> list);
    String getMinTjsj(@Param("param1") String param1);
    List<GqxdjClsj> qqdjsjyjgx(Map cxMap);
}
