/*
 * MyBatis mapper that selects BdcDzzzZzxx records, either paged or unpaged, using filter keys from
 * a raw Map.
 */
package cn.syvatec.realestate.core.mapper.dzzz;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BdcDzzzZwtsxxMapper {

    List<BdcDzzzZzxx> getDzzzZzzwTsByPage(Map map);

    /**
     * SjdzzwTsSchedule calls this method with the keys cjsjqssj/cjsjjssj or zzbgsjqssj/zzbgsjjssj,
     * plus tszt as the string "true" or "false".
     */
    List<BdcDzzzZzxx> getDzzzZzzwTsByMap(Map map);

}
