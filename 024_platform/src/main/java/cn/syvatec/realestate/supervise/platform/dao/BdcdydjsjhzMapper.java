package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of BdcdydjsjhzServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BdcdydjsjhzMapper {
    List<Map<String, Object>> listBdcHzdytj(Map param);
    List<Map<String, Object>> listGylZzltj(Map param);
}
