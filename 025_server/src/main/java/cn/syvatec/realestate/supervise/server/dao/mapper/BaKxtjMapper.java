/*
 * MyBatis mapper for kxtj data: the latest date, a region list, inserting one row from a map, and
 * listing filtered by a map.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface BaKxtjMapper {

    Date getMaxDate();

    List<XtRegion> getXjxx();

    void insertKxtj(Map<String, Object> map);

    List<Map<String, Object>> getKxtjList(Map<String,Object> params);
}
