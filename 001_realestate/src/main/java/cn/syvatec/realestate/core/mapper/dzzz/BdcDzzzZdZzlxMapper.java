/*
 * MyBatis mapper that lists every BdcDzzzZdZzlxDO row; it takes no filter parameters.
 */
package cn.syvatec.realestate.core.mapper.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzZdZzlxDO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BdcDzzzZdZzlxMapper {
    List<BdcDzzzZdZzlxDO> listBdcDzzzZdZzlx();
}
