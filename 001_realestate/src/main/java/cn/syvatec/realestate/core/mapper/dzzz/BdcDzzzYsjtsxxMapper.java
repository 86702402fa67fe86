/*
 * MyBatis mapper that returns untyped Map rows, both as a paged list and as a statistic list,
 * filtered by a parameter map.
 */
package cn.syvatec.realestate.core.mapper.dzzz;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BdcDzzzYsjtsxxMapper {
    List<Map> getDzzzYsjtsxxByPage(Map paramMap);

    List<Map> getDzzzYsjtsxxStatisticList(Map paramMap);
}
