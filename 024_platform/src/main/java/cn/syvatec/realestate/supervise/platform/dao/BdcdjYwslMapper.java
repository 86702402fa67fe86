package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.BdcYwsl;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BdcdjYwslcxServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BdcdjYwslMapper {
    List<Map<String, Object>> queryYwsl(Map param);
    List<BdcYwsl> selectDjjg(@Param("djjg") String djjg, @Param("qhdm") String qhdm);
}
