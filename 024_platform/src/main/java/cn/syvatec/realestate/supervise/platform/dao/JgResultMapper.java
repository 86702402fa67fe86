package cn.syvatec.realestate.supervise.platform.dao;

import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Repository;

/**
 * Statements of RuleThread; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgResultMapper {
    Set<String> queryYwhByParm(Map<String, Object> paramMap);
}
