package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NewKxlServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NewKxlMapper {
    String getlastJssj();
    List<Map<String, Object>> listCityKxl(Map<String, Object> map);
    List<Map<String, Object>> listCountyKxl(Map<String, Object> map);
}
