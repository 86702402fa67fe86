/*
 * MyBatis mapper for BdcDzzzConfigDo rows. Rows can be queried by an arbitrary key map, listed
 * with no filter, or narrowed to dwdm values for a given szsdwdm.
 */
package cn.syvatec.realestate.core.mapper.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzConfigDo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BdcDzzzConfigMapper {
    List<BdcDzzzConfigDo> queryBdcDzzzConfigDoByMap(Map map);

    List<BdcDzzzConfigDo> listBdcDzzzConfigSzsmc();

    List<BdcDzzzConfigDo> listDwdmBySzsdwdm(Map map);

}
