/*
 * MyBatis mapper for GxYhypcqqk rows: a list filtered by map keys, and one Date that is null when
 * the statement finds nothing.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxYhypcqqk;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Repository
public interface GxYhypcqqkMapper {

    Date getMaxDate();

    List<GxYhypcqqk> getGxYhypcqqkList(Map param);
}
