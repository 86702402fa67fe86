/*
 * MyBatis mapper that reads one GxZdWjlx by wjlxdm, or null if there is none, and lists every
 * GxZdCzlx without taking parameters.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxZdWjlx;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdCzlx;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

@Repository
public interface ZdObjectMapper {

    GxZdWjlx getWjlxZd(@Param("wjlxdm") String wjlxdm);

    List<GxZdCzlx> getCzlxZd();
}
