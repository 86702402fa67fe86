/*
 * MyBatis mapper listing GxZdYhzh rows; the statement reads its filters from the raw Map's keys,
 * and an absent key reads as null.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

@Repository
public interface GxZdYhzhMapper {

    List<GxZdYhzh> getGxZdYhzhList(Map param);
}
