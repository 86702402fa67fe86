package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.BaZdk103;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JgGdldRuleHandleServiceImpl, JgGhydRuleHandleServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgGdldRuleMapper {
    List<BaZdk103> getBaZdk103Info(@Param("bdcdyh") String bdcdyh);
    List<Map<String, Object>> getGdldTds();
}
