/*
 * MyBatis mapper that loads a single BdcDzzzSysConfigDo by its string id.
 */
package cn.syvatec.realestate.core.mapper.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzSysConfigDo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BdcDzzzSysConfigMapper {
    BdcDzzzSysConfigDo querySysConfigById(String id);

}
