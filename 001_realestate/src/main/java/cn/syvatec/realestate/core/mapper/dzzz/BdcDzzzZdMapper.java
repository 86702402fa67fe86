/*
 * MyBatis mapper that returns BdcDzzzZdDo entries matching the keys in a parameter map.
 */
package cn.syvatec.realestate.core.mapper.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzZdDo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BdcDzzzZdMapper {
    List<BdcDzzzZdDo> queryBdcDzzzZdDoByMap(Map map);
}
