/*
 * MyBatis mapper that looks up one BdcDzzzZzxxDO by either of two identifiers, zzbs or zzid.
 */
package cn.syvatec.realestate.core.mapper.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzZzxxDO;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BdcDzzzZzxxMapper {
    BdcDzzzZzxxDO queryBdcDzzzZzxxByZzbs(String zzbs);

    BdcDzzzZzxxDO queryBdcDzzzZzxxByZzid(String zzid);
}
