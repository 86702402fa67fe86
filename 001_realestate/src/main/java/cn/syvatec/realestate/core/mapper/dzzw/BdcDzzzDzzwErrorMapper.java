/*
 * MyBatis mapper interface for reading DnLicDataError records one page at a time, with filters
 * passed in a raw Map.
 */
package cn.syvatec.realestate.core.mapper.dzzw;

import cn.syvatec.realestate.core.model.dzzw.DnLicDataError;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BdcDzzzDzzwErrorMapper {
    List<DnLicDataError> getDzzwErrorByPage(Map map);
}
