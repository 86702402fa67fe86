/*
 * MyBatis mapper that fetches the BdcDzzzYwxxDo linked to a zzid.
 */
package cn.syvatec.realestate.core.mapper.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzYwxxDo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BdcDzzzYwxxMapper {
    BdcDzzzYwxxDo queryYwxxByZzid(String zzid);
}
